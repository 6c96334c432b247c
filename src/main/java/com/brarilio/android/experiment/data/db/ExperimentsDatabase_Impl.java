package com.brarilio.android.experiment.data.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.l_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Instrumented so that, on each SQLite handle, schema statements go through SQLiteInstrumentation
 * instead of calling execSQL directly.
 */
@Instrumented
public final class ExperimentsDatabase_Impl extends ExperimentsDatabase {
  /**
   * Volatile so a DAO created inside the synchronized block is seen fully built by threads that
   * read this field without taking the lock.
   */
  private volatile ExperimentDao experimentDao;

  private volatile ExpiredOverridesDao overridesDao;

  @Override
  protected androidx.room.g_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so there are no shadow tables and no views. The trailing names list
    // every table the schema below creates.
    return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, "experiments", "overridden_experiments");
  }

  @Override
  protected androidx.sqlite.db.c f(androidx.room.a configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a(2) {
      @Override
      public void a(androidx.sqlite.db.b _db) {
          // Every statement here takes one of two branches. A SQLiteDatabase handle goes through
          // SQLiteInstrumentation, and any other handle calls execSQL directly. Both branches run
          // identical SQL, so edit them together.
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
              // experimentId references experiments(name) with ON DELETE CASCADE. The cascade only
              // fires while foreign keys are enabled, which d() does on every open.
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
              _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          }
          if (!((Object) _db instanceof SQLiteDatabase)) {
              // This identity string equals the first string passed to l_2 below. Change both
              // together or the stored and expected values stop matching.
              _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39fbd8f32e66138248355a947a3b1f53')");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39fbd8f32e66138248355a947a3b1f53')");
          }
      }

      @Override
      public void b(androidx.sqlite.db.b _db) {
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
        // A null g means no callbacks are registered. Otherwise each one receives the same handle
        // after the tables are dropped.
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(androidx.sqlite.db.b _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.b _db) {
        a_5 = _db;
          if (!((Object) _db instanceof SQLiteDatabase)) {
              // SQLite leaves foreign-key enforcement off per connection by default. Enabling it
              // on each open makes deleting an experiments row also delete its
              // overridden_experiments rows.
              _db.execSQL("PRAGMA foreign_keys = ON");
          } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
          }
        m(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(androidx.sqlite.db.b _db) {
      }

      @Override
      public void f(androidx.sqlite.db.b _db) {
        androidx.room.s.c.a(_db);
      }

      // Compares the on-disk schema with the expected one, table by table. The first mismatch
      // returns false with both descriptions, and true is returned only when both tables match.
      @Override
      protected l_2.b g(androidx.sqlite.db.b _db) {
        final HashMap<String, androidx.room.s.f_2.a> _columnsExperiments = new HashMap<String, androidx.room.s.f_2.a>(6);
        // Each entry must agree with the CREATE statement. The boolean is true exactly for NOT
        // NULL columns, and the fourth argument is 1 only for the primary-key column.
        _columnsExperiments.put("name", new androidx.room.s.f_2.a("name", "TEXT", true, 1, null, 1));
        _columnsExperiments.put("analytics_key", new androidx.room.s.f_2.a("analytics_key", "TEXT", true, 0, null, 1));
        _columnsExperiments.put("value", new androidx.room.s.f_2.a("value", "TEXT", false, 0, null, 1));
        _columnsExperiments.put("default_value", new androidx.room.s.f_2.a("default_value", "TEXT", true, 0, null, 1));
        _columnsExperiments.put("is_dirty", new androidx.room.s.f_2.a("is_dirty", "INTEGER", true, 0, null, 1));
        _columnsExperiments.put("retrieval_date", new androidx.room.s.f_2.a("retrieval_date", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.s.f_2.b> _foreignKeysExperiments = new HashSet<androidx.room.s.f_2.b>(0);
        final HashSet<androidx.room.s.f_2.d> _indicesExperiments = new HashSet<androidx.room.s.f_2.d>(1);
        _indicesExperiments.add(new androidx.room.s.f_2.d("index_experiments_name_default_value", false, Arrays.asList("name", "default_value")));
        final androidx.room.s.f_2 _infoExperiments = new androidx.room.s.f_2("experiments", _columnsExperiments, _foreignKeysExperiments, _indicesExperiments);
        final androidx.room.s.f_2 _existingExperiments = androidx.room.s.f_2.a(_db, "experiments");
        if (!_infoExperiments.equals(_existingExperiments)) {
          return new l_2.b(false, "experiments(com.brarilio.android.experiment.data.db.ExperimentsEntity).\n"
                  + " Expected:\n" + _infoExperiments + "\n"
                  + " Found:\n" + _existingExperiments);
        }
        final HashMap<String, androidx.room.s.f_2.a> _columnsOverriddenExperiments = new HashMap<String, androidx.room.s.f_2.a>(5);
        _columnsOverriddenExperiments.put("id", new androidx.room.s.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsOverriddenExperiments.put("name", new androidx.room.s.f_2.a("name", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("analytics_key", new androidx.room.s.f_2.a("analytics_key", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("value", new androidx.room.s.f_2.a("value", "TEXT", true, 0, null, 1));
        _columnsOverriddenExperiments.put("experimentId", new androidx.room.s.f_2.a("experimentId", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.s.f_2.b> _foreignKeysOverriddenExperiments = new HashSet<androidx.room.s.f_2.b>(1);
        // Must mirror the CREATE TABLE clause: experimentId maps to experiments.name, with ON
        // DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysOverriddenExperiments.add(new androidx.room.s.f_2.b("experiments", "CASCADE", "NO ACTION", Arrays.asList("experimentId"), Arrays.asList("name")));
        final HashSet<androidx.room.s.f_2.d> _indicesOverriddenExperiments = new HashSet<androidx.room.s.f_2.d>(1);
        _indicesOverriddenExperiments.add(new androidx.room.s.f_2.d("index_overridden_experiments_experimentId", false, Arrays.asList("experimentId")));
        final androidx.room.s.f_2 _infoOverriddenExperiments = new androidx.room.s.f_2("overridden_experiments", _columnsOverriddenExperiments, _foreignKeysOverriddenExperiments, _indicesOverriddenExperiments);
        final androidx.room.s.f_2 _existingOverriddenExperiments = androidx.room.s.f_2.a(_db, "overridden_experiments");
        if (!_infoOverriddenExperiments.equals(_existingOverriddenExperiments)) {
          return new l_2.b(false, "overridden_experiments(com.brarilio.android.experiment.data.db.OverridesEntity).\n"
                  + " Expected:\n" + _infoOverriddenExperiments + "\n"
                  + " Found:\n" + _existingOverriddenExperiments);
        }
        return new l_2.b(true, null);
      }
    }, "39fbd8f32e66138248355a947a3b1f53", "2d8661dd87042e29f438ec02475ef6eb");
    // The helper is built from the configuration's fields plus the callback above, which creates,
    // validates and opens the schema.
    final androidx.sqlite.db.c.b.a _sqliteConfigBuilder = androidx.sqlite.db.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final androidx.sqlite.db.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    return configuration.a.a(_sqliteConfig);
  }

  /**
   * Double-checked locking. The unlocked read serves the common case, and the second null check
   * under the lock keeps two threads from building two DAOs.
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
   * Same lazy pattern as getExperimentDao; the shared instance is an OverridesDao_Impl.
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
}
