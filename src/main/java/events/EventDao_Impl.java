/*
 * Inserts an event through the writable database, binding type, created_at as epoch milliseconds,
 * and value in that order, and leaving id out.
 */
package events;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;

public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(final EventEntity event) {
    // A null createdAt throws a NullPointerException here before any SQL runs, and INSERT OR ABORT
    // fails the statement on a constraint conflict.
    __db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR ABORT INTO `Event` (`type`,`created_at`,`value`) VALUES (?,?,?)",
        new Object[] {event.type, event.createdAt.getTime(), event.value});
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
