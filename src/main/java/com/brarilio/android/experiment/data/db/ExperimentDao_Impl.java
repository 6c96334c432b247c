/*
 * Data access for the `experiments` table and, on reads, for the `overridden_experiments` rows
 * that belong to each experiment. Writes take one of two paths: the insertion adapter, which
 * upserts whole rows, or one of five reusable SQL statements, each acquired, bound, run inside its
 * own transaction and released in a finally block. getByNames reads experiments in one
 * transaction, gathers their names as map keys, and passes that map to loadOverrides, which fills
 * each key's list from rows whose experimentId matches. The DateConverter field turns retrieval
 * dates into longs when writing and back into Date when reading.
 */
package com.brarilio.android.experiment.data.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.brarilio.android.experiment.data.db.converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class ExperimentDao_Impl extends ExperimentDao {
  private final RoomDatabase database;

  /**
   * Upserts a full experiments row; with INSERT OR REPLACE, an existing row with the same name
   * (the primary key in the schema) is replaced instead of causing a failure.
   */
  private final EntityInsertionAdapter<ExperimentEntity> experimentInsertionAdapter;

  /**
   * Overwrites analytics_key, value and retrieval_date of one experiment chosen by name;
   * default_value and is_dirty stay as they are.
   */
  private final SharedSQLiteStatement updateValueQuery;

  /**
   * Sets default_value of one named experiment and clears its is_dirty flag back to 0.
   */
  private final SharedSQLiteStatement updateDefaultValueQuery;

  /**
   * Has no WHERE clause, so value and retrieval_date are blanked on every row.
   */
  private final SharedSQLiteStatement clearValuesQuery;

  /**
   * Flags every row as dirty; combined with updateDefaultValueQuery, which clears the flag per
   * name, and deleteDirtyQuery, rows that are never cleared again can be removed.
   */
  private final SharedSQLiteStatement markDirtyQuery;

  /**
   * Removes every row whose is_dirty is 1, meaning rows flagged by markDirtyQuery and not cleared
   * since by updateDefaultValueQuery.
   */
  private final SharedSQLiteStatement deleteDirtyQuery;

  /**
   * Used by the insertion adapter, insertOverride and getByNames, so dates are stored and read
   * back with the same conversion.
   */
  private final DateConverter dateConverter = new DateConverter();

  public ExperimentDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.experimentInsertionAdapter = new EntityInsertionAdapter<ExperimentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `experiments` (`name`,`analytics_key`,`value`,`default_value`,`is_dirty`,`retrieval_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperimentEntity value) {
        // Binding positions 1 to 6 follow the column order in createQuery; when a nullable getter
        // returns null, SQL NULL is bound instead of a string.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAnalyticsKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnalyticsKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultValue());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false, which are the values
        // markDirtyQuery sets and the dirty filters test.
        _tmp = value.isDirty() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1;
        // The converter's result is bound as is: a null Long becomes SQL NULL, and any other value
        // is stored as the timestamp.
        _tmp_1 = dateConverter.toTimestamp(value.getRetrievalDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.updateValueQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE experiments SET analytics_key=?, value=?, retrieval_date=? WHERE name=?";
        return _query;
      }
    };
    this.updateDefaultValueQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE experiments SET default_value=?, is_dirty=0 WHERE name=?";
        return _query;
      }
    };
    this.clearValuesQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE experiments SET value=NULL, retrieval_date=NULL";
        return _query;
      }
    };
    this.markDirtyQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE experiments SET is_dirty = 1";
        return _query;
      }
    };
    this.deleteDirtyQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM experiments WHERE experiments.is_dirty=1";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM experiments";
        return _query;
      }
    };
  }

  /**
   * Fills the lists already placed in _map, which is keyed by experiment name, with override rows
   * whose experimentId equals the key; it returns nothing and only adds to those lists. An empty
   * map returns at once without running a query, and override rows whose key has no list in the
   * map are skipped.
   */
  private void loadOverrides(final ArrayMap<String, ArrayList<OverrideEntity>> _map) {
    Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay under SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // Example: 2500 keys are copied in index order and flushed as recursive calls of 999, 999
      // and then the remaining 502; each batch adds to the same list objects, so the caller's map
      // ends up fully filled.
      ArrayMap<String, ArrayList<OverrideEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<OverrideEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadOverrides(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OverrideEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOverrides(_tmpInnerMap);
      }
      return;
    }
    // The IN clause gets one placeholder per key, so with 3 keys the SQL ends in IN(?,?,?) and
    // arguments 1 to 3 are bound in key-set order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`analytics_key`,`value`,`experimentId` FROM `overridden_experiments` WHERE `experimentId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; when called from getByNames, this query runs inside that
    // method's open transaction.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "experimentId");
      // Without the key column no row can be grouped, so every list is left unchanged; the finally
      // block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAnalyticsKey = CursorUtil.getColumnIndex(_cursor, "analytics_key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndex(_cursor, "experimentId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<OverrideEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OverrideEntity _item_1;
          final long _tmpId;
          // A column missing from the cursor falls back to 0 for the id and to null for the
          // strings, instead of failing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAnalyticsKey;
          if (_cursorIndexOfAnalyticsKey == -1) {
            _tmpAnalyticsKey = null;
          } else {
            _tmpAnalyticsKey = _cursor.getString(_cursorIndexOfAnalyticsKey);
          }
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpExperimentId;
          if (_cursorIndexOfExperimentId == -1) {
            _tmpExperimentId = null;
          } else {
            _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
          }
          _item_1 = new OverrideEntity(_tmpId,_tmpName,_tmpAnalyticsKey,_tmpValue,_tmpExperimentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Sets value and retrieval_date to NULL on every experiment row and returns how many rows the
   * update touched, for example 7 when the table holds 7 rows. It refuses to run inside a
   * suspending transaction and wraps the single update in a transaction of its own.
   */
  @Override
  public int countDirty() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearValuesQuery.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Releasing in finally hands the statement back to its shared holder even when the update
      // throws, so the next caller can reuse it.
      clearValuesQuery.release(_stmt);
    }
  }

  /**
   * Deletes every row whose is_dirty is 1 and returns the number deleted; with foreign keys
   * enabled, the cascade on overridden_experiments.experimentId also removes those experiments'
   * overrides.
   */
  @Override
  public int countAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteDirtyQuery.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteDirtyQuery.release(_stmt);
    }
  }

  /**
   * Returns one ExperimentWithOverrides per matching experiment row, each carrying its list of
   * overrides, all read in one transaction. Names that match no row add nothing, and a null entry
   * in the list is bound as NULL, which `name IN (...)` never matches.
   */
  @Override
  public List<ExperimentWithOverrides> getByNames(final List<String> experimentNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM experiments WHERE name IN (");
    final int _inputSize = experimentNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : experimentNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction keeps the experiment rows consistent with the override rows that
    // loadOverrides reads.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAnalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_key");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
        final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
        final int _cursorIndexOfRetrievalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "retrieval_date");
        final ArrayMap<String, ArrayList<OverrideEntity>> _collectionOverrides = new ArrayMap<String, ArrayList<OverrideEntity>>();
        // This first pass only registers an empty list per experiment name, so loadOverrides knows
        // which keys to query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfName);
          ArrayList<OverrideEntity> _tmpOverridesCollection = _collectionOverrides.get(_tmpKey);
          if (_tmpOverridesCollection == null) {
            _tmpOverridesCollection = new ArrayList<OverrideEntity>();
            _collectionOverrides.put(_tmpKey, _tmpOverridesCollection);
          }
        }
        // Rewinds to before the first row so the second pass can read the same rows again.
        _cursor.moveToPosition(-1);
        loadOverrides(_collectionOverrides);
        final List<ExperimentWithOverrides> _result = new ArrayList<ExperimentWithOverrides>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ExperimentWithOverrides _item_1;
          final ExperimentEntity _tmpExperiment;
          final boolean _tmp;
          // An entity is left null only when every column is NULL; otherwise each nullable column
          // is read with its own null check.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAnalyticsKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDefaultValue) && _cursor.isNull(_cursorIndexOfIsDirty) && _cursor.isNull(_cursorIndexOfRetrievalDate)) {
            _tmpExperiment = null;
          } else {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAnalyticsKey;
            if (_cursor.isNull(_cursorIndexOfAnalyticsKey)) {
              _tmpAnalyticsKey = null;
            } else {
              _tmpAnalyticsKey = _cursor.getString(_cursorIndexOfAnalyticsKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final int _tmp_1;
            // is_dirty is read as an int, and any value other than 0 counts as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
            _tmp = _tmp_1 != 0;
            final Long _tmpRetrievalDate;
            if (_cursor.isNull(_cursorIndexOfRetrievalDate)) {
              _tmpRetrievalDate = null;
            } else {
              _tmpRetrievalDate = _cursor.getLong(_cursorIndexOfRetrievalDate);
            }
            final Date _tmp_2;
            _tmp_2 = dateConverter.toDate(_tmpRetrievalDate);
            _tmpExperiment = new ExperimentEntity(_tmpName,_tmpAnalyticsKey,_tmpValue,_tmpDefaultValue,_tmp,_tmp_2);
          }
          // Reading the name again finds the list that loadOverrides filled; an empty list serves
          // as a fallback so setOverrides never receives null.
          ArrayList<OverrideEntity> _tmpOverridesCollection_1 = _collectionOverrides.get(_cursor.getString(_cursorIndexOfName));
          if (_tmpOverridesCollection_1 == null) {
            _tmpOverridesCollection_1 = new ArrayList<OverrideEntity>();
          }
          _item_1 = new ExperimentWithOverrides();
          _item_1.experiment = _tmpExperiment;
          _item_1.setOverrides(_tmpOverridesCollection_1);
          _result.add(_item_1);
        }
        // The transaction is marked successful only after all rows are built; an exception skips
        // this step, and endTransaction then rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor and the query are released in the inner finally, before the outer finally
        // ends the transaction.
        _stmt.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Upserts one entity through the adapter in a transaction of its own.
   */
  @Override
  public void insert(final ExperimentEntity experimentEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      experimentInsertionAdapter.insert(experimentEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Marks every experiment row dirty and returns the number of rows updated; nothing is deleted
   * here.
   */
  @Override
  public int deleteStale() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markDirtyQuery.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      markDirtyQuery.release(_stmt);
    }
  }

  /**
   * Updates analytics_key, value and retrieval_date of the experiment called `name` and returns
   * the number of rows changed. Because name is the key, this is 1 when the experiment exists and
   * 0 otherwise; no row is inserted.
   */
  @Override
  public int insertOverride(final String name, final String analyticsKey, final String value,
      final Date retrievalDate) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateValueQuery.acquire();
    // Arguments are bound in the statement's placeholder order, so `name` goes last, at position
    // 4, to fill the WHERE clause.
    int _argIndex = 1;
    if (analyticsKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, analyticsKey);
    }
    _argIndex = 2;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 3;
    final Long _tmp;
    _tmp = dateConverter.toTimestamp(retrievalDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateValueQuery.release(_stmt);
    }
  }

  /**
   * Runs the superclass logic inside one transaction, so either all of its writes commit or, if it
   * throws, none do.
   */
  @Override
  public void insertOrUpdateAll(final List<ExperimentEntity> experimentInternals) {
    database.beginTransaction();
    try {
      super.insertOrUpdateAll(experimentInternals);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes defaultValue into the experiment called `name`, resets its is_dirty to 0, and returns 1
   * if that row exists or 0 if it does not. An experiment flagged by deleteStale is therefore kept
   * by countAll once this method has run for it.
   */
  @Override
  public int countMatching(final String name, final String defaultValue) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDefaultValueQuery.acquire();
    int _argIndex = 1;
    if (defaultValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, defaultValue);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateDefaultValueQuery.release(_stmt);
    }
  }

  /**
   * Wraps the superclass's insertDefaults logic in a single transaction, the same way
   * insertOrUpdateAll does.
   */
  @Override
  public void insertDefaults(final List<ExperimentEntity> experimentInternals) {
    database.beginTransaction();
    try {
      super.insertDefaults(experimentInternals);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
