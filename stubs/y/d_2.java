// Stand-in: a table's info read from SQLite; only columns are read and compared.
package y;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import a0.i_2;

public record d_2(String name, Map<String, a_2> columns, Set<c_2> foreignKeys, Set<e_2> indices) {
    public static d_2 a(i_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.j("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", table)) {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0), new a_2(cursor.getString(0), cursor.getString(1),
                        cursor.getInt(2) != 0, cursor.getInt(3), cursor.getString(4)));
            }
        }
        return new d_2(table, columns, new HashSet<>(), new HashSet<>());
    }

    /** A column; where its info came from (createdFrom) is not compared. */
    public record a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this(name, type, notNull, primaryKeyPosition, defaultValue);
        }
    }

    public static final class c_2 {
    }

    public static final class e_2 {
    }
}
