/*
 * Holds one process-wide Room database, "event_db", that hands out the EventDao, plus a one-thread
 * executor shared by callers for disk work.
 */
package dm.mathlock.db;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import events.EventDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * A single thread runs submitted writes one at a time, in submission order.
     */
    public static final ExecutorService diskExecutor = Executors.newFixedThreadPool(1);
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking on a volatile field builds the database once, using the
        // application context.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "event_db").build();
                }
            }
        }
        return instance;
    }

    public abstract EventDao eventDao();
}
