package dm.mathlock.db;

import a0.i_2;
import a0.j_2;

import events.EventDao;
import events.EventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w.f_2;
import w.n_2;
import w.v_2;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile EventDao eventDao;

  @Override
  protected n_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Event is the only table tracked; there are no shadow tables or views.
    return new n_2(this, _shadowTablesMap, _viewTables, "Event");
  }

  @Override
  protected j_2 h(f_2 config) {
    final v_2 _openCallback = new v_2(config, new v_2.b_2(1) {
      @Override
      public void a(i_2 _db) {
        // Columns here must match the expected columns built in g, or validation fails.
        _db.i("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `value` TEXT NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed at the end of this callback.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93a19aa55e546c61423a380f3242e278')");
      }

      @Override
      public void b(i_2 _db) {
        // Drops Event with all its stored rows.
        _db.i("DROP TABLE IF EXISTS `Event`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(i_2 _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i_2 _db) {
        // The database reference is stored before any callbacks are notified.
        AppDatabase_Impl.this.a = _db;
        u(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i_2 _db) {
      }

      @Override
      public void f(i_2 _db) {
        y.b_2.a(_db);
      }

      @Override
      public v_2.c_2 g(i_2 _db) {
        final HashMap<String, y.d_2.a_2> _columnsEvent = new HashMap<String, y.d_2.a_2>(4);
        _columnsEvent.put("id", new y.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("type", new y.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsEvent.put("created_at", new y.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("value", new y.d_2.a_2("value", "TEXT", true, 0, null, 1));
        final HashSet<y.d_2.c_2> _foreignKeysEvent = new HashSet<y.d_2.c_2>(0);
        final HashSet<y.d_2.e_2> _indicesEvent = new HashSet<y.d_2.e_2>(0);
        final y.d_2 _infoEvent = new y.d_2("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final y.d_2 _existingEvent = y.d_2.a(_db, "Event");
        // Any difference in columns, foreign keys or indices makes the open fail, and the message
        // includes both the expected and the found schema.
        if (! _infoEvent.equals(_existingEvent)) {
          return new v_2.c_2(false, "Event(dm.mathlock.db.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        return new v_2.c_2(true, null);
      }
    }, "93a19aa55e546c61423a380f3242e278", "aeaab4698a591335a59c6379bb3fe27d");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    return config.c.a(_sqliteConfig);
  }

  @Override
  public List<x.a_2> j(Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No automatic migrations: the list and the spec set are both empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> o() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventDao's required converters are registered under its class.
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EventDao eventDao() {
    // One DAO per database is created lazily. The volatile field and the second check inside the
    // lock stop two threads from each building one.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDao_Impl(this);
        }
        return eventDao;
      }
    }
  }
}
