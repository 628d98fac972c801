/*
 * Shows a non-cancelable dialog over other apps that asks for answers to a run of arithmetic
 * tasks, all configured through default shared preferences. loadTask builds each task from those
 * preferences and also re-reads taskCount. The unlock listener checks the typed answer and queues
 * an event row on the shared disk executor. It then either loads the next task or dismisses once
 * solvedCount reaches taskCount. A dismiss button, shown only in "free" lock mode, closes the
 * dialog at once, first calling AppLocker.lock when the "lock" preference is true. While the
 * dialog is started, a local "finish" broadcast also dismisses it.
 */
package dm.mathlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dm.mathlock.db.AppDatabase;

import events.EventEntity;
import locker.AppLocker;
import tasks.TaskGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MathLockDialog extends AlertDialog {
    /**
     * The task on screen; the answer must equal the string form of its getValue.
     */
    private TaskGenerator.Task task;
    /**
     * solvedCount counts correct answers in this dialog only; taskCount is overwritten by every
     * loadTask call.
     */
    private int solvedCount, taskCount;
    private TextView taskNumberView, taskView, noteView;
    private EditText answerInput;
    /**
     * Registered only between onStart and onStop.
     */
    private BroadcastReceiver finishReceiver;
    /**
     * Assigned at the end of setupDialog and read on the disk executor thread by recordSolved.
     */
    private AppDatabase database;

    MathLockDialog(Context context) {
        super(context, R.style.AppTheme);
        setupDialog();
    }

    private void setupDialog() {
        // Must run before the views are filled, because task and taskCount are read further down
        // in this method.
        loadTask();
        // The dialog is shown on top of other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O onward, overlays over other apps must use TYPE_APPLICATION_OVERLAY
            // instead of the older system alert type.
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Resizing keeps the answer field and buttons above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Back presses and outside touches cannot close it; only a full run of correct answers,
        // the dismiss button or the "finish" broadcast can.
        setCancelable(false);
        // With a non-null root, inflate attaches the layout to the new RelativeLayout and returns
        // that RelativeLayout, which then becomes the dialog's view.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_lock, new RelativeLayout(getContext()));
        setView(dialogView);

        dialogView.findViewById(R.id.button_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = answerInput.getText().toString();
                // This is an exact text match, so an answer typed with spaces or leading zeros
                // counts as wrong.
                if (String.valueOf(task.getValue()).equals(answer)) {
                    noteView.setVisibility(View.INVISIBLE);
                    // Room work runs on the single disk thread instead of the UI thread.
                    AppDatabase.diskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            recordSolved();
                        }
                    });
                    // Example with taskCount 3: the first correct answer makes solvedCount 1, so
                    // the label shows task 2 of 3; the third makes it 3 and the dialog dismisses.
                    solvedCount++;
                    if (solvedCount < taskCount) {
                        // This also reloads taskCount, so a changed "tasks_num" preference takes
                        // effect partway through a run.
                        loadTask();
                        taskNumberView.setText(getContext().getString(R.string.math_task_number, String.valueOf(solvedCount + 1), String.valueOf(taskCount)));
                        taskView.setText(task.toString());
                    } else {
                        dismiss();
                    }
                } else {
                    noteView.setVisibility(View.VISIBLE);
                }
                // The input is cleared after both right and wrong answers.
                answerInput.setText("");
            }

            private void recordSolved() {
                // Adds one row per correct answer, stamped with the current time.
                database.eventDao().insert(new EventEntity("math_ex",
                        Calendar.getInstance().getTime(),
                        "math_ex_done"));
            }
        });

        Button dismissButton = dialogView.findViewById(R.id.button_dismiss);
        // An unset "lock_mode" counts as "free"; any other value hides the button, while INVISIBLE
        // keeps its space in the layout.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("lock_mode", "free").equals("free")) {
            dismissButton.setVisibility(View.VISIBLE);
        } else {
            dismissButton.setVisibility(View.INVISIBLE);
        }

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When "lock" is unset it defaults to false, so the dialog just closes.
                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("lock", false)) {
                    AppLocker appLocker = new AppLocker(getContext());
                    appLocker.lock();
                }
                dismiss();
            }
        });
        taskNumberView = dialogView.findViewById(R.id.text_view_task_number);
        taskView = dialogView.findViewById(R.id.text_view_task);
        taskView.setText(task.toString());
        answerInput = dialogView.findViewById(R.id.edit_text_answer);
        noteView = dialogView.findViewById(R.id.text_view_note);
        noteView.setVisibility(View.INVISIBLE);
        // With a single task the counter is hidden, though its text is still set below.
        if (taskCount == 1) taskNumberView.setVisibility(View.INVISIBLE);
        taskNumberView.setText(getContext().getString(R.string.math_task_number, "1", String.valueOf(taskCount)));
        // The receiver only dismisses; it is registered and unregistered through the dialog
        // lifecycle.
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dismiss();
            }
        };
        final ScrollView helpView = dialogView.findViewById(R.id.scroll_view_help);
        // Help stays collapsed until showHelp swaps the button for the help view.
        helpView.setVisibility(View.GONE);
        final Button helpButton = dialogView.findViewById(R.id.button_help);
        helpButton.setOnClickListener(view -> showHelp(helpButton, helpView, view));
        // Set here, inside the constructor call, so it is ready before any click can reach
        // recordSolved.
        database = AppDatabase.getInstance(getContext());
    }

    private static void showHelp(Button helpButton, ScrollView helpView, View view) {
        helpButton.setVisibility(View.GONE);
        helpView.setVisibility(View.VISIBLE);
    }

    private void loadTask() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        List<Integer> operations = new ArrayList<>();
        // Codes are appended in a fixed order, with addition and subtraction on by default; for
        // example, only subtraction and division enabled gives {1, 3}.
        if (preferences.getBoolean("addition", true))
            operations.add(0);
        if (preferences.getBoolean("subtraction", true))
            operations.add(1);
        if (preferences.getBoolean("multiplication", false))
            operations.add(2);
        if (preferences.getBoolean("division", false))
            operations.add(3);
        // The list is copied into the int array that TaskGenerator.generate takes.
        int[] operationCodes = new int[operations.size()];
        for (int i = 0; i < operationCodes.length; i++)
            operationCodes[i] = operations.get(i);
        // Defaults apply when keys are unset: 2, 10, 10, and no negative results.
        int operationsCount = preferences.getInt("operations_num", 2);
        int addSubOperands = preferences.getInt("operand_add_sub", 10);
        int multDivOperands = preferences.getInt("operand_mult_div", 10);
        boolean canResultBeNegative = preferences.getBoolean("negative_result", false);
        task = TaskGenerator.generate(operationsCount, addSubOperands, multDivOperands, operationCodes, canResultBeNegative);
        taskCount = preferences.getInt("tasks_num", 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairing this with onStop means a "finish" broadcast only dismisses while the dialog is
        // started.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(finishReceiver, new IntentFilter("finish"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(finishReceiver);
    }
}
