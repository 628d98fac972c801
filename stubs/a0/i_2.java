// Stand-in: the event database's SQLite database, over Android's SQLiteDatabase.
package a0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class i_2 {
    private final SQLiteDatabase database;

    i_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void i(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    public Cursor j(String sql, String... args) {
        return database.rawQuery(sql, args);
    }
}
