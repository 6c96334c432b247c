/*
 * Supplies the Room plumbing for IguazuDatabase over one table, iguazu_events. createOpenHelper
 * builds an open helper whose delegate creates, drops, validates and opens the schema at version
 * 4, and createInvalidationTracker registers that table for change tracking. Each SQL statement
 * run during table creation or drop goes through SQLiteInstrumentation when the handle is a
 * framework SQLiteDatabase, and goes straight to execSQL otherwise. onOpen stores the handle in
 * mDatabase before starting the invalidation tracker, and only then notifies mCallbacks.
 * clearAllTables deletes every event row inside a single transaction.
 */
package com.brarilio.android.telemetry.iguazu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.database.sqlite.SQLiteDatabase;


import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class IguazuDatabase_Impl extends IguazuDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views, so only the table
    // named in the tracker's constructor is observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "iguazu_events");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. The first string passed after the delegate is the same identity
    // hash that createAllTables writes into room_master_table, so a fresh database and the
    // helper's expected hash agree.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements go through New Relic's instrumentation when the database is a framework SQLiteDatabase
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `iguazu_events` (`id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `carrier` TEXT NOT NULL, `cellular` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `properties_json` TEXT NOT NULL, `send_attempted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `iguazu_events` (`id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `carrier` TEXT NOT NULL, `cellular` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `properties_json` TEXT NOT NULL, `send_attempted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        // room_master_table holds the schema identity, keyed by id 42, so a later open can compare
        // the stored hash with the expected one.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE keeps exactly one identity row even if this runs against a database
        // that already has one.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c6603d38f4897778cd3c014d68066b7')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c6603d38f4897778cd3c014d68066b7')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the event table is dropped. room_master_table is left in place, and its identity
        // row is overwritten when createAllTables runs again.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `iguazu_events`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `iguazu_events`");
        }
        // mCallbacks may be null when no callbacks were registered. The loop reads the size once
        // and calls the callbacks in list order.
        if (IguazuDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IguazuDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (IguazuDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IguazuDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the invalidation tracker is initialised and before
        // callbacks run, so that code reached from either one sees an open database.
        IguazuDatabase_Impl.this.mDatabase = _db;
        IguazuDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (IguazuDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IguazuDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IguazuDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs. The schema declares no
        // FTS tables, so this is defensive here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the table the entity expects: nine non-null columns. Only id has a primary-key
        // position (1), which matches PRIMARY KEY(`id`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsIguazuEvents = new HashMap<String, TableInfo.Column>(9);
        _columnsIguazuEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIguazuEvents.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("recorded_at", new TableInfo.Column("recorded_at", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("carrier", new TableInfo.Column("carrier", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("cellular", new TableInfo.Column("cellular", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("wifi", new TableInfo.Column("wifi", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("properties_json", new TableInfo.Column("properties_json", "TEXT", true, 0, null, 1));
        _columnsIguazuEvents.put("send_attempted", new TableInfo.Column("send_attempted", "INTEGER", true, 0, null, 1));
        _columnsIguazuEvents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIguazuEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIguazuEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIguazuEvents = new TableInfo("iguazu_events", _columnsIguazuEvents, _foreignKeysIguazuEvents, _indicesIguazuEvents);
        // Reads the real column, foreign-key and index layout from the open database so it can be
        // compared with the expected description.
        final TableInfo _existingIguazuEvents = TableInfo.read(_db, "iguazu_events");
        // Any difference in a column's name, type, nullability or primary-key position counts as a
        // mismatch. The failure message prints both layouts so the differing column can be found.
        if (!_infoIguazuEvents.equals(_existingIguazuEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "iguazu_events(com.brarilio.android.telemetry.iguazu.database.IguazuEventEntity).\n"
                  + " Expected:\n" + _infoIguazuEvents + "\n"
                  + " Found:\n" + _existingIguazuEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c6603d38f4897778cd3c014d68066b7", "63503de606388e2df924f0bd4ab25f6d");
    // The SQLite configuration carries the context and database name from Room's configuration and
    // attaches the Room callback. Whichever open-helper factory Room was given then builds the
    // helper from it.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting rows runs on the database, so it is rejected on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // endTransaction sits in finally so a failed DELETE still closes the transaction. Without
    // setTransactionSuccessful having run, the delete is rolled back and the rows stay.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `iguazu_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
