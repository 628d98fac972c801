// Stand-in: the base of the event database, which opens on first use.
package w;

import java.util.List;
import java.util.Map;
import java.util.Set;

import a0.i_2;
import a0.j_2;

public abstract class t_2 {
    protected volatile i_2 a;
    /** Callbacks; this app adds none. */
    protected List<b_2> h;
    private j_2 openHelper;

    void q(f_2 config) {
        openHelper = h(config);
    }

    public i_2 l() {
        return openHelper.b();
    }

    /** Where the tracker (g) would start; nothing in this app observes table changes. */
    protected void u(i_2 db) {
    }

    protected abstract n_2 g();

    protected abstract j_2 h(f_2 config);

    public abstract List<x.a_2> j(Map<Class<Object>, Object> autoMigrationSpecs);

    public abstract Set<Class<Object>> o();

    protected abstract Map<Class<?>, List<Class<?>>> p();

    public interface b_2 {
        void a(i_2 db);

        void b(i_2 db);

        void c(i_2 db);
    }
}
