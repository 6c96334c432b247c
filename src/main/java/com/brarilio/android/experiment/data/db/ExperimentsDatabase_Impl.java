/*
 * Room database that owns the `experiments` and `overridden_experiments` tables and hands out
 * lazily created DAOs for them. createOpenHelper wires up a RoomOpenHelper delegate. This delegate
 * creates the schema at version 2, checks an existing schema against the expected TableInfo
 * descriptions, turns on foreign keys each time the database opens, and passes lifecycle events on
 * to registered callbacks. Every SQL statement in the delegate goes through
 * SQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase and straight to
 * execSQL otherwise, so both paths run the same SQL. Each DAO field is created once under the
 * instance lock and read without locking after that.
 */
package com.brarilio.android.experiment.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.database.sqlite.SQLiteDatabase;


import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class ExperimentsDatabase_Impl extends ExperimentsDatabase {
  /**
   * volatile lets the unlocked first check in getExperimentDao see a fully published instance.
   */
  private volatile ExperimentDao experimentDao;

  private volatile ExpiredOverridesDao overridesDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the two listed tables.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "experiments", "overridden_experiments");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version that this delegate creates and validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Builds the full schema: experiments keyed by name, an index over (name, default_value),
      // overridden_experiments with a cascading foreign key from experimentId to experiments.name
      // plus an index on experimentId, and finally Room's master table holding the identity hash.
      // IF NOT EXISTS skips any object that already exists instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
          // A framework SQLiteDatabase handle goes through SQLiteInstrumentation, and any other
          // handle gets the same SQL directly; every statement below follows this pattern.
          if (!((Object) _db instanceof SQLiteDatabase)) {
              _db.execSQL("CREATE TABLE IF NOT EXISTS `experiments` (`name` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `value` TEXT, `default_value` TEXT NOT NULL, `is_dirty` INTEGER NOT NULL, `retrieval_date` INTEGER, PRIMARY KEY(`name`))");
          }
          else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `experiments` (`name` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `value` TEXT, `default_value` TEXT NOT NULL, `is_dirty` INTEGER NOT NULL, `retrieval_date` INTEGER, PRIMARY KEY(`name`))");
          }
        if (!((Object) _db instanceof SQLiteDatabase)) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_experiments_name_default_value` ON `experiments` (`name`, `default_value`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_experiments_name_default_value` ON `experiments` (`name`, `default_value`)");
        }
          if (!((Object) _db instanceof SQLiteDatabase)) {
              // The foreign key makes each override belong to an experiment row; once foreign keys
              // are on, deleting an experiment also deletes its overrides.
              _db.execSQL("CREATE TABLE IF NOT EXISTS `overridden_experiments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `value` TEXT NOT NULL, `experimentId` TEXT NOT NULL, FOREIGN KEY(`experimentId`) REFERENCES `experiments`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `overridden_experiments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `value` TEXT NOT NULL, `experimentId` TEXT NOT NULL, FOREIGN KEY(`experimentId`) REFERENCES `experiments`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          }
        if (!((Object) _db instanceof SQLiteDatabase)) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_overridden_experiments_experimentId` ON `overridden_experiments` (`experimentId`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_overridden_experiments_experimentId` ON `overridden_experiments` (`experimentId`)");
        }
          if (!((Object) _db instanceof SQLiteDatabase)) {
              // Stores the schema identity so that a later open can compare it with the one the
              // code expects.
              _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          }
          if (!((Object) _db instanceof SQLiteDatabase)) {
              // This identity string equals the first string passed to RoomOpenHelper below. Change both
              // together or the stored and expected values stop matching.
              _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39fbd8f32e66138248355a947a3b1f53')");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39fbd8f32e66138248355a947a3b1f53')");
          }
      }

      // Drops both tables and then tells each callback that a destructive migration took place;
      // the callback list can be null, so it is checked first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
          if (!((Object) _db instanceof SQLiteDatabase)) {
              _db.execSQL("DROP TABLE IF EXISTS `experiments`");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `experiments`");
          }
          if (!((Object) _db instanceof SQLiteDatabase)) {
              _db.execSQL("DROP TABLE IF EXISTS `overridden_experiments`");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `overridden_experiments`");
          }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened handle and then enables foreign keys, which SQLite leaves off per
      // connection by default; without this, the ON DELETE CASCADE on overridden_experiments would
      // not fire. The invalidation tracker is set up before the registered onOpen callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
          if (!((Object) _db instanceof SQLiteDatabase)) {
              _db.execSQL("PRAGMA foreign_keys = ON");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
          }
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before any migration and removes Room's FTS sync triggers from the database.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected description of each table with what TableInfo.read finds in the
      // database. The first mismatch returns an invalid result whose message shows both, so
      // overridden_experiments is checked only when experiments matches. Column arguments are
      // name, type, NOT NULL flag, primary-key position, default and origin; `name` and `id` have
      // position 1 because each is its table's only key column.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsExperiments = new HashMap<String, TableInfo.Column>(6);
        _columnsExperiments.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsExperiments.put("analytics_key", new TableInfo.Column("analytics_key", "TEXT", true, 0, null, 1));
        _columnsExperiments.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsExperiments.put("default_value", new TableInfo.Column("default_value", "TEXT", true, 0, null, 1));
        _columnsExperiments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, 1));
        _columnsExperiments.put("retrieval_date", new TableInfo.Column("retrieval_date", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperiments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperiments = new HashSet<TableInfo.Index>(1);
        _indicesExperiments.add(new TableInfo.Index("index_experiments_name_default_value", false, Arrays.asList("name", "default_value")));
        final TableInfo _infoExperiments = new TableInfo("experiments", _columnsExperiments, _foreignKeysExperiments, _indicesExperiments);
        final TableInfo _existingExperiments = TableInfo.read(_db, "experiments");
        if (!_infoExperiments.equals(_existingExperiments)) {
          return new RoomOpenHelper.ValidationResult(false, "experiments(com.brarilio.android.experiment.data.db.ExperimentsEntity).\n"
                  + " Expected:\n" + _infoExperiments + "\n"
                  + " Found:\n" + _existingExperiments);
        }
        final HashMap<String, TableInfo.Column> _columnsOverriddenExperiments = new HashMap<String, TableInfo.Column>(5);
        _columnsOverriddenExperiments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOverriddenExperiments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("analytics_key", new TableInfo.Column("analytics_key", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("experimentId", new TableInfo.Column("experimentId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverriddenExperiments = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the CREATE statement: ON DELETE CASCADE and ON UPDATE NO ACTION, from
        // experimentId to experiments.name.
        _foreignKeysOverriddenExperiments.add(new TableInfo.ForeignKey("experiments", "CASCADE", "NO ACTION", Arrays.asList("experimentId"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesOverriddenExperiments = new HashSet<TableInfo.Index>(1);
        _indicesOverriddenExperiments.add(new TableInfo.Index("index_overridden_experiments_experimentId", false, Arrays.asList("experimentId")));
        final TableInfo _infoOverriddenExperiments = new TableInfo("overridden_experiments", _columnsOverriddenExperiments, _foreignKeysOverriddenExperiments, _indicesOverriddenExperiments);
        final TableInfo _existingOverriddenExperiments = TableInfo.read(_db, "overridden_experiments");
        if (!_infoOverriddenExperiments.equals(_existingOverriddenExperiments)) {
          return new RoomOpenHelper.ValidationResult(false, "overridden_experiments(com.brarilio.android.experiment.data.db.OverridesEntity).\n"
                  + " Expected:\n" + _infoOverriddenExperiments + "\n"
                  + " Found:\n" + _existingOverriddenExperiments);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "39fbd8f32e66138248355a947a3b1f53", "2d8661dd87042e29f438ec02475ef6eb");
    // Packs the database name and the open callback into a configuration and lets the configured
    // factory build the actual open helper.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Double-checked lazy creation: the fast path returns without locking, and the second null check
   * under the lock stops two threads from each creating a DAO.
   */
  @Override
  public ExperimentDao getExperimentDao() {
    if (experimentDao != null) {
      return experimentDao;
    } else {
      synchronized(this) {
        if(experimentDao == null) {
          experimentDao = new ExperimentDao_Impl(this);
        }
        return experimentDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern for the overrides DAO, which is an OverridesDao_Impl.
   */
  @Override
  public ExpiredOverridesDao getExpiredOverridesDao() {
    if (overridesDao != null) {
      return overridesDao;
    } else {
      synchronized(this) {
        if(overridesDao == null) {
          overridesDao = new OverridesDao_Impl(this);
        }
        return overridesDao;
      }
    }
  }

  /**
   * Empties both tables in one transaction and refuses to run on the main thread; overrides are
   * deleted before experiments, so the child rows are gone before their parents. The tables and
   * the schema stay in place.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `overridden_experiments`");
      _db.execSQL("DELETE FROM `experiments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
