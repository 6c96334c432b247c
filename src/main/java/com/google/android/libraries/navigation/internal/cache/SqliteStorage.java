/*
 * Keeps cache entries in one SQLite table, gmm_storage_table in gmm_storage.db. Each row is keyed
 * by the key's scope name and version string and holds the bytes in _data. store writes with
 * replace semantics, load reads the blob back, and remove deletes the row, all matching on the
 * same two columns. The nested helper creates the table when the database is new, and drops and
 * recreates it whenever the stored schema version differs from DB_VERSION.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.libraries.navigation.internal.database.BaseDatabaseHelper;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.plugin.LibPlugin;
import com.google.android.libraries.navigation.internal.util.FileDescriptorUtil;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zx.b;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/** An SQLite-backed {@link StorageBackend}. */
@Instrumented
public class SqliteStorage implements StorageBackend {
  private static final b logger = b.a("com/google/android/libraries/navigation/internal/pc/g");
  private static final String tag = StorageBackend.class.getSimpleName();
  private final StorageDatabaseHelper database;

  /**
   * Changing this value in either direction makes the helper drop the table, which discards every
   * stored entry.
   */
  public static final int DB_VERSION = 4;

  public SqliteStorage(Application application, LibPlugin newLibPlugin) {
    database = new StorageDatabaseHelper(application, newLibPlugin);
  }

  @Override
  public ag<byte[], String> load(BaseCacheKey key) {
    // The scope name and the version fill the two placeholders in order. For example, a key in
    // ScopeType.BUNDLED with version "x" matches the row whose _key_pri is "bundled" and whose
    // _key_sec is "x".
    String[] selectionArgs = {key.getScope().getName(), key.getVersion()};
    String[] columns = {"_data"};
    SQLiteDatabase db = database.getReadableDatabase();
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor =
              db.query(
                      "gmm_storage_table",
                      columns,
                      "_key_pri = ? AND _key_sec = ?",
                      selectionArgs,
                      null,
                      null,
                      null);
    } else {
      cursor = SQLiteInstrumentation.query(db,
              "gmm_storage_table",
              columns,
              "_key_pri = ? AND _key_sec = ?",
              selectionArgs,
              null,
              null,
              null);
    }
    try {
      byte[] data;
      // The composite primary key allows at most one matching row, so only the first row is read.
      // When no row matches, the method returns null rather than an empty result.
      if (!cursor.moveToNext()) {
        return null;
      }
      data = cursor.getBlob(0);
      return ag.a(data, null);
    } catch (IllegalStateException e) {
      throw e;
    } finally {
      // The cursor is closed on every exit path, including the early null return.
      cursor.close();
    }
  }

  @Override
  public boolean remove(BaseCacheKey key) {
    String[] selectionArgs = {key.getScope().getName(), key.getVersion()};
    SQLiteDatabase db = database.getWritableDatabase();
    int numRows;
    if (!(db instanceof SQLiteDatabase)) {
      numRows =
              db.delete("gmm_storage_table", "_key_pri = ? AND _key_sec = ?", selectionArgs);
    } else {
      numRows = SQLiteInstrumentation.delete(db,
              "gmm_storage_table", "_key_pri = ? AND _key_sec = ?", selectionArgs);
    }
    // Because the two columns form the primary key, at most one row is deleted, so the count is 0
    // or 1.
    return numRows != 0;
  }

  @Override
  public void store(BaseCacheKey key, byte[] value, String extra) {
    // The thread check for ExecutorType.GMM_STORAGE runs before any write is attempted.
    ExecutorType.GMM_STORAGE.checkThread(true);
    ContentValues values = new ContentValues();
    values.put("_key_pri", key.getScope().getName());
    values.put("_key_sec", key.getVersion());
    values.put("_data", value);
    // replaceOrThrow replaces an existing row with the same key pair, so storing twice under one
    // key keeps only the latest bytes. SQLite errors are thrown instead of being reported through
    // a return value.
    try {
      SQLiteDatabase db = database.getWritableDatabase();
      long rowID;
      if (!(db instanceof SQLiteDatabase)) {
        rowID = db.replaceOrThrow("gmm_storage_table", null, values);
      } else {
        rowID = SQLiteInstrumentation.replaceOrThrow(db, "gmm_storage_table", null, values);
      }
      // A -1 row id is only logged, so the caller is not told that the write failed.
      if (rowID == -1) {
        Logs.log(logger, "replaceOrThrow of %s failed", key);
      }
    } catch (SQLiteException e) {
      // File descriptor statistics are logged under the interface's simple name, and then the
      // exception propagates unchanged to the caller.
      FileDescriptorUtil.logFileDescriptorStats(tag);
      throw e;
    }
  }

  @Instrumented
  private static final class StorageDatabaseHelper extends BaseDatabaseHelper {
    public StorageDatabaseHelper(Application application, LibPlugin newLibPlugin) {
      super(application, newLibPlugin, "gmm_storage.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      createTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int fromVersion, int toVersion) {
      dropTable(db);
    }

    /**
     * Any upgrade discards all cached rows instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
      dropTable(db);
    }

    private static void dropTable(SQLiteDatabase db) {
      if (!(db instanceof SQLiteDatabase)) {
        db.execSQL("DROP TABLE IF EXISTS gmm_storage_table;");
      } else {
        SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS gmm_storage_table;");
      }
      // Recreating the table right after the drop leaves an empty table with the current schema.
      createTable(db);
    }

    private static void createTable(SQLiteDatabase db) {
      String CUSTOM_COLUMN = "";
      // The capacity is the fixed prefix length plus the two custom fragments, which are empty
      // here. The final statement is therefore the prefix followed by PRIMARY KEY(_key_pri,
      // _key_sec));.
      int i = "CREATE TABLE gmm_storage_table (_key_pri TEXT, _key_sec TEXT,_data BLOB,".length();
      String CUSTOM_CONSTRAINT = "";
      StringBuilder sb = new StringBuilder(i + CUSTOM_COLUMN.length() + CUSTOM_CONSTRAINT.length());
      sb.append("CREATE TABLE gmm_storage_table (_key_pri TEXT, _key_sec TEXT,_data BLOB,")
          .append(CUSTOM_COLUMN)
          .append(CUSTOM_CONSTRAINT)
          .append("PRIMARY KEY(_key_pri")
          .append(", _key_sec")
          .append("));");
      String sql = sb.toString();
      if (!(db instanceof SQLiteDatabase)) {
        db.execSQL(sql);
      } else {
        SQLiteInstrumentation.execSQL(db, sql);
      }
    }
  }
}
