// Stand-in: the event database's open helper, over Android's SQLiteOpenHelper.
package a0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class j_2 extends SQLiteOpenHelper {
    private final a_2 callback;

    public j_2(b_2 configuration) {
        super(configuration.context(), configuration.name(), null, configuration.callback().a);
        callback = configuration.callback();
    }

    public i_2 b() {
        return new i_2(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.b(new i_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.c(new i_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    /** Told of the schema version (a), creation (b) and every open (c). */
    public abstract static class a_2 {
        public final int a;

        protected a_2(int version) {
            a = version;
        }

        public abstract void b(i_2 db);

        public abstract void c(i_2 db);
    }

    /** The configuration, built by a(context), c(name), b(callback) and a(). */
    public record b_2(Context context, String name, a_2 callback) {
        public static b_2 a(Context context) {
            return new b_2(context, null, null);
        }

        public b_2 c(String name) {
            return new b_2(context, name, callback);
        }

        public b_2 b(a_2 callback) {
            return new b_2(context, name, callback);
        }

        public b_2 a() {
            return this;
        }
    }

    public interface c_2 {
        j_2 a(b_2 configuration);
    }
}
