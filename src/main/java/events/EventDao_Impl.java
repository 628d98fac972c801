package events;

import java.util.Collections;
import java.util.List;

import w.t_2;

public final class EventDao_Impl implements EventDao {
  private final t_2 __db;

  public EventDao_Impl(t_2 __db) {
    this.__db = __db;
  }

  @Override
  public void insert(final EventEntity event) {
    __db.l().i("INSERT OR ABORT INTO `Event` (`type`,`created_at`,`value`) VALUES (?,?,?)",
        event.type, event.createdAt.getTime(), event.value);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
