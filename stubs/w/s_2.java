// Stand-in: the database builder; a(context, class, name).a() makes the class's _Impl.
package w;

import android.content.Context;

import a0.j_2;

public final class s_2<T extends t_2> {
    private final T database;

    private s_2(T database) {
        this.database = database;
    }

    public static <T extends t_2> s_2<T> a(Context context, Class<T> type, String name) {
        try {
            T database = type.cast(Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance());
            database.q(new f_2(context, name, j_2::new));
            return new s_2<>(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public T a() {
        return database;
    }
}
