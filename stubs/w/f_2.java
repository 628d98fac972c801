// Stand-in: the event database's configuration.
package w;

import android.content.Context;

import a0.j_2;

public final class f_2 {
    public final Context a;
    public final String b;
    public final j_2.c_2 c;

    f_2(Context context, String name, j_2.c_2 factory) {
        a = context;
        b = name;
        c = factory;
    }
}
