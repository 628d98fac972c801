// Stand-in: the invalidation tracker; nothing in this app observes table changes.
package w;

import java.util.Map;
import java.util.Set;

public final class n_2 {
    public n_2(t_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
