// Stand-in: drops the content sync triggers of full-text tables after a migration. The event
// database has neither, and this runtime runs no migration, so nothing calls it.
package y;

import a0.i_2;

public final class b_2 {
    public static void a(i_2 db) {
    }
}
