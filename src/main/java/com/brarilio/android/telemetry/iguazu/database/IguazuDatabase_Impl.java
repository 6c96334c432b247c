package com.brarilio.android.telemetry.iguazu.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;
import androidx.room.s.f_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class IguazuDatabase_Impl extends IguazuDatabase {

  @Override
  protected g_2 e() {
    // Both maps are empty: there are no shadow tables or views, and iguazu_events is the only
    // table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "iguazu_events");
  }

  @Override
  protected androidx.sqlite.db.c f(androidx.room.a configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a(4) {
      @Override
      public void a(androidx.sqlite.db.b _db) {
        // Statements go through New Relic's instrumentation when the database is a framework SQLiteDatabase
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // IF NOT EXISTS leaves an existing table untouched, so running this twice does not fail.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `iguazu_events` (`id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `carrier` TEXT NOT NULL, `cellular` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `properties_json` TEXT NOT NULL, `send_attempted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `iguazu_events` (`id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `carrier` TEXT NOT NULL, `cellular` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `properties_json` TEXT NOT NULL, `send_attempted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE keeps re-running this harmless: a second run overwrites the row with
          // the same id instead of failing on the primary key.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c6603d38f4897778cd3c014d68066b7')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c6603d38f4897778cd3c014d68066b7')");
        }
      }

      @Override
      public void b(androidx.sqlite.db.b _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `iguazu_events`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `iguazu_events`");
        }
        // g may be null, in which case no callbacks run; the size is read once, before the loop.
        if (IguazuDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((j_2.b) IguazuDatabase_Impl.this.g.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(androidx.sqlite.db.b _db) {
        if (IguazuDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((j_2.b) IguazuDatabase_Impl.this.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.b _db) {
        // The field is set before m(_db) and the callbacks run, so they see the opened database.
        IguazuDatabase_Impl.this.a_5 = _db;
        IguazuDatabase_Impl.this.m(_db);
        if (IguazuDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((j_2.b) IguazuDatabase_Impl.this.g.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void f(androidx.sqlite.db.b _db) {
        androidx.room.s.c.a(_db);
      }

      @Override
      public void e(androidx.sqlite.db.b _db) {
      }

      @Override
      protected l_2.b g(androidx.sqlite.db.b _db) {
        // Capacity 9 matches the nine columns put below.
        final HashMap<String, f_2.a> _columnsIguazuEvents = new HashMap<String, f_2.a>(9);
        // The column set must stay in step with the CREATE TABLE text in a(): only "id" carries 1
        // in the fourth argument, matching PRIMARY KEY(`id`), and every column is NOT NULL there.
        _columnsIguazuEvents.put("id", new f_2.a("id", "TEXT", true, 1, null, 1));
        _columnsIguazuEvents.put("event_name", new f_2.a("event_name", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("recorded_at", new f_2.a("recorded_at", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("carrier", new f_2.a("carrier", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("cellular", new f_2.a("cellular", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("wifi", new f_2.a("wifi", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("properties_json", new f_2.a("properties_json", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("send_attempted", new f_2.a("send_attempted", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("priority", new f_2.a("priority", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysIguazuEvents = new HashSet<f_2.b>(0);
        final HashSet<f_2.d> _indicesIguazuEvents = new HashSet<f_2.d>(0);
        final f_2 _infoIguazuEvents = new f_2("iguazu_events", _columnsIguazuEvents, _foreignKeysIguazuEvents, _indicesIguazuEvents);
        final f_2 _existingIguazuEvents = f_2.a(_db, "iguazu_events");
        // Any difference in columns, foreign keys or indices between the expected and on-disk
        // table returns false, with both descriptions in the message.
        if (!_infoIguazuEvents.equals(_existingIguazuEvents)) {
          return new l_2.b(false, "iguazu_events(com.brarilio.android.telemetry.iguazu.database.IguazuEventEntity).\n"
                  + " Expected:\n" + _infoIguazuEvents + "\n"
                  + " Found:\n" + _existingIguazuEvents);
        }
        return new l_2.b(true, null);
      }
    }, "8c6603d38f4897778cd3c014d68066b7", "63503de606388e2df924f0bd4ab25f6d");
    final androidx.sqlite.db.c.b.a _sqliteConfigBuilder = androidx.sqlite.db.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final androidx.sqlite.db.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final androidx.sqlite.db.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

}
