// Stand-in: the open callback that makes and checks the schema and its identity hash.
package w;

import android.database.Cursor;

import a0.i_2;
import a0.j_2;

public class v_2 extends j_2.a_2 {
    private final b_2 delegate;
    private final String identityHash, legacyHash;

    public v_2(f_2 config, b_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void b(i_2 db) {
        delegate.a(db);
        c_2 result = delegate.g(db);
        if (!result.a()) throw new IllegalStateException("Invalid schema: " + result.b());
        delegate.c(db);
    }

    @Override
    public void c(i_2 db) {
        String hash = null;
        try (Cursor cursor = db.j("SELECT identity_hash FROM room_master_table WHERE id = ?", "42")) {
            if (cursor.moveToFirst()) hash = cursor.getString(0);
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Stored identity hash " + hash + " is not " + identityHash);
        }
        delegate.d(db);
    }

    /** The schema code: a creates, b drops, c and d follow creation and open, g checks. */
    public abstract static class b_2 {
        public final int a;

        public b_2(int version) {
            a = version;
        }

        public abstract void a(i_2 db);

        public abstract void b(i_2 db);

        public abstract void c(i_2 db);

        public abstract void d(i_2 db);

        public abstract void e(i_2 db);

        public abstract void f(i_2 db);

        public abstract c_2 g(i_2 db);
    }

    public record c_2(boolean a, String b) {
    }
}
