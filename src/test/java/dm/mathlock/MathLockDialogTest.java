/*
 * Drives the math lock dialog under Robolectric. Each test writes the preferences, starts
 * MainActivity, takes the dialog it showed, and checks the views, the stored events or the device
 * lock state. Static singletons are cleared before each test so that none of them carries over
 * from the previous one.
 */
package dm.mathlock;

import static android.view.View.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dm.mathlock.db.AppDatabase;
import events.EventEntity;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MathLockDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Dialog dialog;

    @Before
    public void forgetTheLastTest() {
        // Nulling these static instances means the next getInstance call cannot hand back a
        // database or broadcast receivers left over from an earlier test.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * commit writes synchronously, so the values are in place before the activity starts; a null
     * lockMode passed to putString removes the key.
     */
    private void start(String lockMode, int tasks, boolean lock) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lock_mode", lockMode)
                .putInt("tasks_num", tasks).putBoolean("lock", lock).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        dialog = ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return dialog.findViewById(id).getVisibility();
    }

    private void answer(String answer) {
        ((TextView) dialog.findViewById(R.id.edit_text_answer)).setText(answer);
        dialog.findViewById(R.id.button_unlock).performClick();
    }

    private String rightAnswer() {
        // Reads the dialog's private task field by reflection, so the tests can give the right
        // answer without parsing the task text.
        return "" + ((tasks.TaskGenerator.Task) ReflectionHelpers.getField(dialog, "task")).getValue();
    }

    @Test
    public void startShowsTheFirstTaskWithCounterAndDismissAsSet() {
        start(null, 1, false);
        assertTrue(dialog.isShowing() && !text(R.id.text_view_task).isEmpty());
        assertEquals(INVISIBLE, visibility(R.id.text_view_task_number));
        assertEquals(VISIBLE, visibility(R.id.button_dismiss));
        // A second start in the same test launches a new activity, and dialog then refers to that
        // newer dialog.
        start("strict", 3, false);
        assertEquals("Task 1 of 3", text(R.id.text_view_task_number));
        assertEquals(VISIBLE, visibility(R.id.text_view_task_number));
        assertEquals(INVISIBLE, visibility(R.id.button_dismiss));
    }

    @Test
    public void helpHidesItsButtonAndShowsTheText() {
        start(null, 1, false);
        assertEquals(GONE, visibility(R.id.scroll_view_help));
        dialog.findViewById(R.id.button_help).performClick();
        assertEquals(GONE, visibility(R.id.button_help));
        assertEquals(VISIBLE, visibility(R.id.scroll_view_help));
    }

    @Test
    public void rightAnswersAdvanceAndCloseWhileWrongOrEmptyOnesShowTheNote() {
        start(null, 2, false);
        String task = text(R.id.text_view_task);
        // Two answers must both be rejected: a wrong number (the right answer with a 1 appended)
        // and an empty string. Each must leave the same task and counter in place, show the note
        // and clear the answer field.
        for (String wrong : new String[] {rightAnswer() + "1", ""}) {
            answer(wrong);
            assertEquals(VISIBLE, visibility(R.id.text_view_note));
            assertEquals(task + "Task 1 of 2", text(R.id.text_view_task) + text(R.id.text_view_task_number));
            assertEquals("", text(R.id.edit_text_answer));
        }
        answer(rightAnswer());
        assertEquals(INVISIBLE, visibility(R.id.text_view_note));
        assertEquals("Task 2 of 2", text(R.id.text_view_task_number));
        assertEquals("", text(R.id.edit_text_answer));
        answer(rightAnswer());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRightAnswerLogsOneEventThatSurvivesAReopen() throws Exception {
        long before = System.currentTimeMillis();
        start(null, 1, false);
        answer(rightAnswer());
        // Waits for an empty job on diskExecutor before reading, giving the event write queued by
        // the right answer time to finish.
        AppDatabase.diskExecutor.submit(() -> { }).get();
        // Dropping the singleton and inserting through a new instance reopens the file, so a
        // second row proves the first one survived the reopen.
        forgetTheLastTest();
        AppDatabase.getInstance(context).eventDao().insert(new EventEntity("", new Date(), ""));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("event_db").getPath(), null, 0);
             Cursor row = db.rawQuery("SELECT type, value, created_at FROM Event ORDER BY id", null)) {
            // Rows are read in id order; the first row comes from the answer and must have a
            // created_at no earlier than the test's start.
            assertTrue(row.getCount() == 2 && row.moveToFirst() && row.getLong(2) >= before);
            assertEquals("math_ex math_ex_done", row.getString(0) + " " + row.getString(1));
        }
    }

    @Test
    public void aDatabaseWithOtherColumnsFailsToOpen() {
        File file = context.getDatabasePath("event_db");
        file.getParentFile().mkdirs();
        // Creates an Event table with different columns in the same file; opening it through
        // AppDatabase must throw an IllegalStateException whose message contains "Found:".
        SQLiteDatabase.openOrCreateDatabase(file, null).execSQL("CREATE TABLE Event (id INTEGER PRIMARY KEY, what TEXT)");
        try {
            AppDatabase.getInstance(context).eventDao().insert(new EventEntity("", new Date(), ""));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Found:"));
        }
    }

    @Test
    public void dismissClosesAndLocksTheDeviceOnlyWhenLockIsSet() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        for (boolean lock : new boolean[] {false, true}) {
            start(null, 1, lock);
            dialog.findViewById(R.id.button_dismiss).performClick();
            assertFalse(dialog.isShowing());
            // In each pass the keyguard's locked state must match the lock preference: unlocked
            // for false, locked for true.
            assertEquals(lock, keyguard.isDeviceLocked());
        }
    }

    @Test
    public void theFinishBroadcastClosesTheDialog() {
        start(null, 3, false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("finish"));
        // Local broadcasts are delivered on the main looper, so the looper is idled before
        // checking that the dialog closed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
