package dm.mathlock.db;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import events.EventDao;
import w.s_2;
import w.t_2;

public abstract class AppDatabase extends t_2 {
    /**
     * A single thread, so event writes run one at a time in submission order.
     */
    public static final ExecutorService diskExecutor = Executors.newFixedThreadPool(1);
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // Double-checked creation. The volatile field makes the finished instance visible to other
        // threads, and the application context keeps the dialog's context from being held.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = s_2.a(context.getApplicationContext(), AppDatabase.class, "event_db").a();
                }
            }
        }
        return instance;
    }

    public abstract EventDao eventDao();
}
