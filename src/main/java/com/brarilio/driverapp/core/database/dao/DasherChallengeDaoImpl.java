/*
 * Stores challenges, their locations and their rules in three SQLite tables through Room, and
 * reads them back as ChallengeAggregate objects. Writes go through three insertion adapters that
 * use INSERT OR REPLACE, and through four shared delete statements. Each write runs in its own
 * transaction, and each touches one table only. Aggregate reads load the matching dasher_challenge
 * rows and collect their ids into two sparse maps of empty lists. fetchLocations and fetchRules
 * then fill those lists with IN queries of at most 999 keys each, and the rows are turned into
 * aggregates that hold those same lists. Every public method asserts it is not on the main thread
 * before it touches the database.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate;
import com.brarilio.driverapp.core.database.entities.ChallengeEntity;
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity;
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity;
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity;
import com.brarilio.driverapp.core.models.enums.StatsMetric;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DasherChallengeDao against a single RoomDatabase. The adapters and statements are
 * created once in the constructor and reused by every call after that.
 */
public final class DasherChallengeDaoImpl extends DasherChallengeDao {
  /**
   * The database used by every query, every transaction and every main-thread check in this class.
   */
  private final RoomDatabase database;

  /**
   * Writes dasher_challenge rows. Dates become Long timestamps, and the embedded monetary fields
   * are spread over five flat columns.
   */
  private final EntityInsertionAdapter<ChallengeEntity> challengeInsertionAdapter;

  /**
   * Writes dasher_challenge_location rows, using the id the caller supplies.
   */
  private final EntityInsertionAdapter<ChallengeLocationEntity> locationInsertionAdapter;

  /**
   * Writes dasher_challenge_rule rows, and puts the rule's sequence into the id column.
   */
  private final EntityInsertionAdapter<ChallengeRuleEntity> ruleInsertionAdapter;

  /**
   * Deletes one challenge row by id. The caller binds the id, and the statement is acquired before
   * use and released after it.
   */
  private final SharedSQLiteStatement deleteChallengeById;

  /**
   * Empties dasher_challenge only. The location and rule tables have their own statements.
   */
  private final SharedSQLiteStatement deleteAllChallenges;

  private final SharedSQLiteStatement deleteAllLocations;

  private final SharedSQLiteStatement deleteAllRules;

  /**
   * Only builds the adapters and statements. No SQL runs until one of the methods below is called.
   */
  public DasherChallengeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.challengeInsertionAdapter = new EntityInsertionAdapter<ChallengeEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes on a key before inserting.
        // Re-inserting a challenge therefore overwrites every column rather than merging fields.
        // The statement names only dasher_challenge, so the challenge's location and rule rows are
        // left as they were. The placeholder order must match this column list, because bind() binds
        // by 1-based position.
        return "INSERT OR REPLACE INTO `dasher_challenge` (`id`,`challenge_name`,`reward_amount`,`activation_time`,`active_until_time`,`completed_at`,`completion_shown_at`,`reward_amount_monetary_fields_unitAmount`,`reward_amount_monetary_fields_currencyCode`,`reward_amount_monetary_fields_displayString`,`reward_amount_monetary_fields_decimalPlaces`,`reward_amount_monetary_fields_symbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeEntity value) {
        // The id is bound with no null check, because getId is passed straight to bindLong.
        stmt.bindLong(1, value.getId());
        // Null text is bound as SQL NULL explicitly, so the column stores NULL and nothing ever
        // passes a null to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRewardAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRewardAmount());
        }
        // Each Date is turned into a Long by TypeConverters.toTimestamp. A null result is stored
        // as NULL, and the readers turn it back with TypeConverters.toDate.
        final Long _tmp = TypeConverters.toTimestamp(value.getActivationTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = TypeConverters.toTimestamp(value.getActiveUntilTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = TypeConverters.toTimestamp(value.getCompletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = TypeConverters.toTimestamp(value.getCompletionShownAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // The embedded reward fields fill columns 8 to 12. If the embedded object is null, all
        // five are NULL. The readers rebuild a null MonetaryFieldsEntity only when all five
        // columns are NULL.
        final MonetaryFieldsEntity _tmpRewardAmount = value.getRewardAmountMonetaryFields();
        if (_tmpRewardAmount != null) {
          // Unit amount and decimal places are bound with bindLong without a null check, so a
          // present embedded object always writes numbers in columns 8 and 11.
          stmt.bindLong(8, _tmpRewardAmount.getUnitAmount());
          if (_tmpRewardAmount.getCurrencyCode() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpRewardAmount.getCurrencyCode());
          }
          if (_tmpRewardAmount.getDisplayString() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRewardAmount.getDisplayString());
          }
          stmt.bindLong(11, _tmpRewardAmount.getDecimalPlaces());
          if (_tmpRewardAmount.getSymbol() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRewardAmount.getSymbol());
          }
        } else {
          // With no embedded object, all five columns are written as NULL. This is the exact
          // pattern the readers' all-five-NULL check turns back into null.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.locationInsertionAdapter = new EntityInsertionAdapter<ChallengeLocationEntity>(database) {
      @Override
      public String createQuery() {
        // A location whose id already exists is replaced as a whole row, including its
        // challenge_id and type.
        return "INSERT OR REPLACE INTO `dasher_challenge_location` (`id`,`challenge_id`,`location_name`,`location_type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeLocationEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getChallengeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChallengeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // The location type is stored as an integer. getChallengeIds compares it with its type
          // argument.
          stmt.bindLong(4, value.getType());
        }
      }
    };
    this.ruleInsertionAdapter = new EntityInsertionAdapter<ChallengeRuleEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL before it reaches the id column, while any other
        // sequence is stored as given. For example, sequence 0 writes a NULL id, and sequence 7
        // writes id 7 and replaces any rule already holding id 7.
        return "INSERT OR REPLACE INTO `dasher_challenge_rule` (`id`,`challenge_id`,`challenge_rule_type`,`challenge_rule_display_text`,`challenge_rule_current_progress`,`challenge_rule_goal`,`challenge_rule_progress_display_text`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeRuleEntity value) {
        // The rule's sequence, not a separate id field, is bound to the first placeholder, which
        // nullif wraps.
        stmt.bindLong(1, value.getSequence());
        if (value.getChallengeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChallengeId());
        }
        // The StatsMetric type is stored as text from fromPerformanceMetric. fetchRules turns it
        // back with toPerformanceMetric, so the two converters must stay inverse.
        final String _tmp = TypeConverters.fromPerformanceMetric(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRuleDisplayText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRuleDisplayText());
        }
        if (value.getCurrentProgress() == null) {
          stmt.bindNull(5);
        } else {
          // Progress and goal are written as doubles, but fetchRules reads them with getFloat, so
          // values come back at float precision.
          stmt.bindDouble(5, value.getCurrentProgress());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getGoal());
        }
        if (value.getProgressDisplayText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProgressDisplayText());
        }
      }
    };
    // Shared by deleteChallenge calls. Each call binds its own id at position 1 before executing.
    this.deleteChallengeById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM dasher_challenge WHERE id == ?");
        return _sql.toString();
      }
    };
    // Runs with no parameters, so the statement is acquired and executed with nothing bound.
    this.deleteAllChallenges = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM dasher_challenge");
        return _sql.toString();
      }
    };
    // Clears every location row, whatever its challenge_id.
    this.deleteAllLocations = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM dasher_challenge_location");
        return _sql.toString();
      }
    };
    // Clears every rule row, whatever its challenge_id.
    this.deleteAllRules = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sql = new StringBuilder();
        _sql.append("DELETE FROM dasher_challenge_rule");
        return _sql.toString();
      }
    };
  }

  /**
   * Appends location rows to the lists already in the map, matching each row's challenge_id to a
   * map key. The map's keys are the challenge ids to load, and each value is an empty list owned
   * by the caller. A key with no location rows keeps its empty list, and no keys are added or
   * removed.
   */
  private void fetchLocations(final LongSparseArray<ArrayList<ChallengeLocationEntity>> _map) {
    // No keys means nothing to look up, so no query is built at all.
    if (_map.isEmpty()) {
      return;
    }
    // 999 keeps each IN list within SQLite's long-standing default limit of 999 bound parameters
    // per statement.
    if (_map.size() > 999) {
      // Query in chunks of at most 999 keys
      LongSparseArray<ArrayList<ChallengeLocationEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChallengeLocationEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the caller's own list objects under the same keys, so the recursive
        // call fills the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // For example, 2500 keys give a query at the 999th key and another at the 1998th key. The
        // remaining 502 are handled after the loop.
        if (_tmpIndex == 999) {
          fetchLocations(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChallengeLocationEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        fetchLocations(_tmpInnerMap);
      }
      // Returns so the single query below, which would bind every key at once, is not built for
      // the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`challenge_id`,`location_name`,`location_type` FROM `dasher_challenge_location` WHERE `challenge_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, for example three keys give "?,?,?", so the argument count
    // below matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order to placeholders 1 to n. This is the same order the
    // placeholders were counted in.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      // Without a challenge_id column, no row can be matched to a list. The lists stay empty, and
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "location_name");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndex(_cursor, "location_type");
      while (_cursor.moveToNext()) {
        // The row's challenge_id selects the target list. Only rows whose id is a key in this
        // chunk's map are added.
        final ArrayList<ChallengeLocationEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final int _tmpId;
          // A missing column falls back to 0 or null instead of throwing. The challenge readers,
          // by contrast, use getColumnIndexOrThrow.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final Integer _tmpChallengeId;
          if (_cursorIndexOfChallengeId == -1 || _cursor.isNull(_cursorIndexOfChallengeId)) {
            _tmpChallengeId = null;
          } else {
            _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
          }
          final String _tmpLocationName;
          if (_cursorIndexOfLocationName == -1) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final Integer _tmpLocationType;
          if (_cursorIndexOfLocationType == -1 || _cursor.isNull(_cursorIndexOfLocationType)) {
            _tmpLocationType = null;
          } else {
            _tmpLocationType = _cursor.getInt(_cursorIndexOfLocationType);
          }
          // The list filled here is the same object that getChallengeAggregates, getChallenge and
          // getChallengeAggregatesByIds later pass to setChallenges, so nothing has to be copied back.
          _tmpRelation.add(new ChallengeLocationEntity(_tmpId,_tmpChallengeId,_tmpLocationName,_tmpLocationType));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the caller's rule lists by challenge_id, in the same way and with the same 999-key
   * chunking as fetchLocations. Each rule is built without its id, and the id is then set as its
   * sequence.
   */
  private void fetchRules(final LongSparseArray<ArrayList<ChallengeRuleEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks of at most 999 keys. For example, 1200 keys run as one chunk of 999 and one of 201.
    if (_map.size() > 999) {
      // Query in chunks of at most 999 keys
      LongSparseArray<ArrayList<ChallengeRuleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChallengeRuleEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Passes the caller's list objects into the chunk map, so results land in the caller's map
        // with no copy.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRules(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChallengeRuleEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRules(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`challenge_id`,`challenge_rule_type`,`challenge_rule_display_text`,`challenge_rule_current_progress`,`challenge_rule_goal`,`challenge_rule_progress_display_text` FROM `dasher_challenge_rule` WHERE `challenge_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per challenge id in this chunk, bound in index order below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      // Returns with the lists untouched if the cursor has no challenge_id column. The finally
      // block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      final int _cursorIndexOfChallengeRuleType = CursorUtil.getColumnIndex(_cursor, "challenge_rule_type");
      final int _cursorIndexOfChallengeRuleDisplayText = CursorUtil.getColumnIndex(_cursor, "challenge_rule_display_text");
      final int _cursorIndexOfChallengeRuleCurrentProgress = CursorUtil.getColumnIndex(_cursor, "challenge_rule_current_progress");
      final int _cursorIndexOfChallengeRuleGoal = CursorUtil.getColumnIndex(_cursor, "challenge_rule_goal");
      final int _cursorIndexOfChallengeRuleProgressDisplayText = CursorUtil.getColumnIndex(_cursor, "challenge_rule_progress_display_text");
      while (_cursor.moveToNext()) {
        final ArrayList<ChallengeRuleEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Integer _tmpChallengeId;
          if (_cursorIndexOfChallengeId == -1 || _cursor.isNull(_cursorIndexOfChallengeId)) {
            _tmpChallengeId = null;
          } else {
            _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
          }
          final StatsMetric _tmpChallengeRuleType;
          if (_cursorIndexOfChallengeRuleType == -1) {
            _tmpChallengeRuleType = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChallengeRuleType);
            // Turns the stored text back into a StatsMetric, the inverse of the
            // fromPerformanceMetric call in the rule adapter's bind.
            _tmpChallengeRuleType = TypeConverters.toPerformanceMetric(_tmp);
          }
          final String _tmpChallengeRuleDisplayText;
          if (_cursorIndexOfChallengeRuleDisplayText == -1) {
            _tmpChallengeRuleDisplayText = null;
          } else {
            _tmpChallengeRuleDisplayText = _cursor.getString(_cursorIndexOfChallengeRuleDisplayText);
          }
          final Float _tmpChallengeRuleCurrentProgress;
          if (_cursorIndexOfChallengeRuleCurrentProgress == -1 || _cursor.isNull(_cursorIndexOfChallengeRuleCurrentProgress)) {
            _tmpChallengeRuleCurrentProgress = null;
          } else {
            // The value was written with bindDouble, but it is read here at float precision.
            _tmpChallengeRuleCurrentProgress = _cursor.getFloat(_cursorIndexOfChallengeRuleCurrentProgress);
          }
          final Float _tmpChallengeRuleGoal;
          if (_cursorIndexOfChallengeRuleGoal == -1 || _cursor.isNull(_cursorIndexOfChallengeRuleGoal)) {
            _tmpChallengeRuleGoal = null;
          } else {
            _tmpChallengeRuleGoal = _cursor.getFloat(_cursorIndexOfChallengeRuleGoal);
          }
          final String _tmpChallengeRuleProgressDisplayText;
          if (_cursorIndexOfChallengeRuleProgressDisplayText == -1) {
            _tmpChallengeRuleProgressDisplayText = null;
          } else {
            _tmpChallengeRuleProgressDisplayText = _cursor.getString(_cursorIndexOfChallengeRuleProgressDisplayText);
          }
          // The constructor takes no id. The stored id is applied below as the rule's sequence,
          // mirroring bind, which writes the sequence into the id column.
          final ChallengeRuleEntity _item_1 = new ChallengeRuleEntity(_tmpChallengeId,_tmpChallengeRuleType,_tmpChallengeRuleDisplayText,_tmpChallengeRuleCurrentProgress,_tmpChallengeRuleGoal,_tmpChallengeRuleProgressDisplayText);
          // When the id column is missing, setSequence is not called, so the sequence stays
          // whatever the constructor gave it.
          if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setSequence(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empties dasher_challenge_location in its own transaction. Challenges and rules are left in
   * place.
   */
  @Override
  public void deleteAllChallengeLocations() {
    // The finally block ends the transaction and releases the statement even when the delete
    // throws. The transaction is marked successful only after executeUpdateDelete returns.
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllLocations.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, so a later call can acquire it
      // again.
      deleteAllLocations.release(_stmt);
    }
  }

  /**
   * Empties dasher_challenge_rule in its own transaction. Challenge and location rows are left in
   * place.
   */
  @Override
  public void deleteAllChallengeRules() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllRules.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back the delete if executeUpdateDelete threw
      // before setTransactionSuccessful.
      database.endTransaction();
      deleteAllRules.release(_stmt);
    }
  }

  /**
   * Deletes only from dasher_challenge. Location and rule rows stay until deleteAllChallengeLocations and
   * deleteAllChallengeRules run, so a full wipe needs all three.
   */
  @Override
  public void deleteAllChallenges() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllChallenges.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllChallenges.release(_stmt);
    }
  }

  /**
   * Deletes the challenge row with this id and returns how many rows the delete affected, 0 when
   * no row matched. Location and rule rows that point at the id are not removed.
   */
  @Override
  public int deleteChallenge(int id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteChallengeById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. Binding needs no transaction, only a
    // statement acquired for this call.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteChallengeById.release(_stmt);
    }
  }

  /**
   * Returns an aggregate for each challenge whose id is in the list and whose completed_at is
   * NULL. Ids with no row, or already completed, are simply left out. Results follow the cursor's
   * row order, not the order of the input list.
   */
  @Override
  public List<ChallengeAggregate> getChallengeAggregates(List<Integer> challengeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM dasher_challenge WHERE id IN (");
    final int _inputSize = challengeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For example, ids [4, 9] give "SELECT * FROM dasher_challenge WHERE id IN (?,?) AND
    // completed_at IS NULL". An empty list gives an empty IN list, which SQLite accepts and which
    // matches no rows.
    _stringBuilder.append(") AND completed_at IS NULL");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : challengeIds) {
      // A null id is bound as NULL. In SQL a NULL never equals anything in an IN list, so it
      // matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The read and both relation queries sit in one transaction, marked successful only after
    // every aggregate is built. An exception from a relation query skips that, while the outer
    // finally still ends the transaction.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        // The main row reader throws if a column is missing, unlike the relation readers, which
        // fall back to defaults.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
        final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount");
        final int _cursorIndexOfActivateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
        final int _cursorIndexOfActiveUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "active_until_time");
        final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
        final int _cursorIndexOfCompletionShownAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_shown_at");
        final int _cursorIndexOfRewardAmountUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_unitAmount");
        final int _cursorIndexOfRewardAmountCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_currencyCode");
        final int _cursorIndexOfRewardAmountDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_displayString");
        final int _cursorIndexOfRewardAmountDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_decimalPlaces");
        final int _cursorIndexOfRewardAmountSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_symbol");
        // Maps keyed by challenge id. The first pass below gives every returned row an empty list
        // in each map.
        final LongSparseArray<ArrayList<ChallengeLocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<ChallengeLocationEntity>>();
        final LongSparseArray<ArrayList<ChallengeRuleEntity>> _collectionRules = new LongSparseArray<ArrayList<ChallengeRuleEntity>>();
        // The first pass only gathers keys. A repeated id reuses the list already placed under
        // that key.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeLocationEntity> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<ChallengeLocationEntity>();
            _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeRuleEntity> _tmpRulesCollection = _collectionRules.get(_tmpKey_1);
          if (_tmpRulesCollection == null) {
            _tmpRulesCollection = new ArrayList<ChallengeRuleEntity>();
            _collectionRules.put(_tmpKey_1, _tmpRulesCollection);
          }
        }
        // Rewinds to before the first row, so the second moveToNext loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Both relation lists must be filled before the second pass, because the aggregates attach
        // these same list objects.
        fetchLocations(_collectionLocations);
        fetchRules(_collectionRules);
        // The result is sized to the row count, since each row produces exactly one aggregate.
        final List<ChallengeAggregate> _result = new ArrayList<ChallengeAggregate>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChallengeEntity _tmpChallenge;
          // The challenge is null only when all twelve columns are NULL. One non-NULL column is
          // enough to build an entity.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReward) && _cursor.isNull(_cursorIndexOfActivateAt) && _cursor.isNull(_cursorIndexOfActiveUntil) && _cursor.isNull(_cursorIndexOfCompletedAt) && _cursor.isNull(_cursorIndexOfCompletionShownAt) && _cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
            _tmpChallenge = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpReward;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _tmpReward = null;
            } else {
              _tmpReward = _cursor.getInt(_cursorIndexOfReward);
            }
            final Date _tmpActivateAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfActivateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfActivateAt);
            }
            _tmpActivateAt = TypeConverters.toDate(_tmp);
            final Date _tmpActiveUntil;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActiveUntil)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfActiveUntil);
            }
            _tmpActiveUntil = TypeConverters.toDate(_tmp_1);
            final Date _tmpCompletedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = TypeConverters.toDate(_tmp_2);
            final Date _tmpCompletionShownAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletionShownAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCompletionShownAt);
            }
            _tmpCompletionShownAt = TypeConverters.toDate(_tmp_3);
            final MonetaryFieldsEntity _tmpRewardAmountMonetaryFields;
            // The embedded reward is null only when all five monetary columns are NULL. This
            // matches the adapter, which writes five NULLs for a missing embedded object.
            if (_cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
              _tmpRewardAmountMonetaryFields = null;
            } else {
              final int _tmpUnitAmount;
              _tmpUnitAmount = _cursor.getInt(_cursorIndexOfRewardAmountUnitAmount);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfRewardAmountCurrencyCode);
              final String _tmpDisplayString;
              _tmpDisplayString = _cursor.getString(_cursorIndexOfRewardAmountDisplayString);
              final int _tmpDecimalPlaces;
              _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfRewardAmountDecimalPlaces);
              final String _tmpSymbol;
              _tmpSymbol = _cursor.getString(_cursorIndexOfRewardAmountSymbol);
              _tmpRewardAmountMonetaryFields = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
            }
            // Constructor order differs from column order: the monetary fields come before the
            // four dates.
            _tmpChallenge = new ChallengeEntity(_tmpId,_tmpName,_tmpReward,_tmpRewardAmountMonetaryFields,_tmpActivateAt,_tmpActiveUntil,_tmpCompletedAt,_tmpCompletionShownAt);
          }
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_1;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Every id was put in the map during the first pass. The fallback list still guarantees
          // a non-null list here.
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_2 = _collectionLocations.get(_tmpKey_2);
          if (_tmpLocationsCollection_2 != null) {
            _tmpLocationsCollection_1 = _tmpLocationsCollection_2;
          } else {
            _tmpLocationsCollection_1 = new ArrayList<ChallengeLocationEntity>();
          }
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_1;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_2 = _collectionRules.get(_tmpKey_3);
          if (_tmpRulesCollection_2 != null) {
            _tmpRulesCollection_1 = _tmpRulesCollection_2;
          } else {
            _tmpRulesCollection_1 = new ArrayList<ChallengeRuleEntity>();
          }
          final ChallengeAggregate _item_1 = new ChallengeAggregate();
          _item_1.setDasherChallenge(_tmpChallenge);
          // Locations are passed to setChallenges and rules to setRewards, as the aggregate's
          // setters are named.
          _item_1.setChallenges(_tmpLocationsCollection_1);
          _item_1.setRewards(_tmpRulesCollection_1);
          _result.add(_item_1);
        }
        // Reached only after every row has become an aggregate, so any exception above leaves the
        // transaction unmarked.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object is released after the cursor is closed, inside the inner finally, so it
        // is released on every path.
        _stmt.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the aggregate for the challenge with this id, whatever its completed_at, or null when
   * no row has the id. Relations are fetched for every returned row, but only the first row
   * becomes the result.
   */
  @Override
  public ChallengeAggregate getChallenge(int challengeId) {
    // Unlike getChallengeAggregates, there is no completed_at filter here, so completed challenges
    // are returned too.
    final String _sql = "SELECT * FROM dasher_challenge WHERE id == ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, challengeId);
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
        final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount");
        final int _cursorIndexOfActivateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
        final int _cursorIndexOfActiveUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "active_until_time");
        final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
        final int _cursorIndexOfCompletionShownAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_shown_at");
        final int _cursorIndexOfRewardAmountUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_unitAmount");
        final int _cursorIndexOfRewardAmountCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_currencyCode");
        final int _cursorIndexOfRewardAmountDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_displayString");
        final int _cursorIndexOfRewardAmountDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_decimalPlaces");
        final int _cursorIndexOfRewardAmountSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_symbol");
        final LongSparseArray<ArrayList<ChallengeLocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<ChallengeLocationEntity>>();
        final LongSparseArray<ArrayList<ChallengeRuleEntity>> _collectionRules = new LongSparseArray<ArrayList<ChallengeRuleEntity>>();
        // Collects the challenge id of each returned row as a key, each with an empty list, before
        // the relation queries run.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeLocationEntity> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<ChallengeLocationEntity>();
            _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeRuleEntity> _tmpRulesCollection = _collectionRules.get(_tmpKey_1);
          if (_tmpRulesCollection == null) {
            _tmpRulesCollection = new ArrayList<ChallengeRuleEntity>();
            _collectionRules.put(_tmpKey_1, _tmpRulesCollection);
          }
        }
        // Rewinds after the key pass. The moveToFirst below would reposition the cursor anyway.
        _cursor.moveToPosition(-1);
        fetchLocations(_collectionLocations);
        fetchRules(_collectionRules);
        final ChallengeAggregate _result;
        // moveToFirst is false when no row matched. The result is then null, and the transaction
        // is still marked successful.
        if (_cursor.moveToFirst()) {
          final ChallengeEntity _tmpChallenge;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReward) && _cursor.isNull(_cursorIndexOfActivateAt) && _cursor.isNull(_cursorIndexOfActiveUntil) && _cursor.isNull(_cursorIndexOfCompletedAt) && _cursor.isNull(_cursorIndexOfCompletionShownAt) && _cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
            _tmpChallenge = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpReward;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _tmpReward = null;
            } else {
              _tmpReward = _cursor.getInt(_cursorIndexOfReward);
            }
            final Date _tmpActivateAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfActivateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfActivateAt);
            }
            _tmpActivateAt = TypeConverters.toDate(_tmp);
            final Date _tmpActiveUntil;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActiveUntil)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfActiveUntil);
            }
            _tmpActiveUntil = TypeConverters.toDate(_tmp_1);
            final Date _tmpCompletedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = TypeConverters.toDate(_tmp_2);
            final Date _tmpCompletionShownAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletionShownAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCompletionShownAt);
            }
            _tmpCompletionShownAt = TypeConverters.toDate(_tmp_3);
            final MonetaryFieldsEntity _tmpRewardAmountMonetaryFields;
            if (_cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
              _tmpRewardAmountMonetaryFields = null;
            } else {
              final int _tmpUnitAmount;
              _tmpUnitAmount = _cursor.getInt(_cursorIndexOfRewardAmountUnitAmount);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfRewardAmountCurrencyCode);
              final String _tmpDisplayString;
              _tmpDisplayString = _cursor.getString(_cursorIndexOfRewardAmountDisplayString);
              final int _tmpDecimalPlaces;
              _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfRewardAmountDecimalPlaces);
              final String _tmpSymbol;
              _tmpSymbol = _cursor.getString(_cursorIndexOfRewardAmountSymbol);
              _tmpRewardAmountMonetaryFields = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
            }
            _tmpChallenge = new ChallengeEntity(_tmpId,_tmpName,_tmpReward,_tmpRewardAmountMonetaryFields,_tmpActivateAt,_tmpActiveUntil,_tmpCompletedAt,_tmpCompletionShownAt);
          }
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_1;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // The list is filled by fetchLocations during this call. The fallback empty list only
          // covers a key missing from the map.
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_2 = _collectionLocations.get(_tmpKey_2);
          if (_tmpLocationsCollection_2 != null) {
            _tmpLocationsCollection_1 = _tmpLocationsCollection_2;
          } else {
            _tmpLocationsCollection_1 = new ArrayList<ChallengeLocationEntity>();
          }
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_1;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_2 = _collectionRules.get(_tmpKey_3);
          if (_tmpRulesCollection_2 != null) {
            _tmpRulesCollection_1 = _tmpRulesCollection_2;
          } else {
            _tmpRulesCollection_1 = new ArrayList<ChallengeRuleEntity>();
          }
          _result = new ChallengeAggregate();
          _result.setDasherChallenge(_tmpChallenge);
          _result.setChallenges(_tmpLocationsCollection_1);
          _result.setRewards(_tmpRulesCollection_1);
        } else {
          _result = null;
        }
        // Marked successful for both a found and a missing challenge, since the read changed
        // nothing.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _stmt.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the challenge_id of each location row whose own id equals the id argument and whose
   * location_type equals the type argument, one entry per matching row. It runs as a single query
   * without a transaction.
   */
  @Override
  public List<Integer> getChallengeIds(int id, int type) {
    final String _sql = "SELECT challenge_id FROM dasher_challenge_location WHERE id == ? AND location_type == ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column selected. A NULL challenge_id becomes a null entry instead
        // of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Same steps as getChallengeAggregates, but without the completed_at filter, so completed
   * challenges are included. Ids that match no row produce no aggregate, and a null id matches
   * nothing.
   */
  @Override
  public List<ChallengeAggregate> getChallengeAggregatesByIds(List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM dasher_challenge WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For example, ids [2, 5, 8] give "SELECT * FROM dasher_challenge WHERE id IN (?,?,?)", with
    // 2, 5 and 8 bound to placeholders 1 to 3.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
        final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount");
        final int _cursorIndexOfActivateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
        final int _cursorIndexOfActiveUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "active_until_time");
        final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
        final int _cursorIndexOfCompletionShownAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_shown_at");
        final int _cursorIndexOfRewardAmountUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_unitAmount");
        final int _cursorIndexOfRewardAmountCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_currencyCode");
        final int _cursorIndexOfRewardAmountDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_displayString");
        final int _cursorIndexOfRewardAmountDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_decimalPlaces");
        final int _cursorIndexOfRewardAmountSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_amount_monetary_fields_symbol");
        final LongSparseArray<ArrayList<ChallengeLocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<ChallengeLocationEntity>>();
        final LongSparseArray<ArrayList<ChallengeRuleEntity>> _collectionRules = new LongSparseArray<ArrayList<ChallengeRuleEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeLocationEntity> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<ChallengeLocationEntity>();
            _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChallengeRuleEntity> _tmpRulesCollection = _collectionRules.get(_tmpKey_1);
          if (_tmpRulesCollection == null) {
            _tmpRulesCollection = new ArrayList<ChallengeRuleEntity>();
            _collectionRules.put(_tmpKey_1, _tmpRulesCollection);
          }
        }
        // Rewinds so the building pass sees every row that the key pass saw.
        _cursor.moveToPosition(-1);
        // Chunked lookups fill the lists in place. More than 999 challenge ids make several
        // queries inside this one transaction.
        fetchLocations(_collectionLocations);
        fetchRules(_collectionRules);
        final List<ChallengeAggregate> _result = new ArrayList<ChallengeAggregate>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChallengeEntity _tmpChallenge;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReward) && _cursor.isNull(_cursorIndexOfActivateAt) && _cursor.isNull(_cursorIndexOfActiveUntil) && _cursor.isNull(_cursorIndexOfCompletedAt) && _cursor.isNull(_cursorIndexOfCompletionShownAt) && _cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
            _tmpChallenge = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpReward;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _tmpReward = null;
            } else {
              _tmpReward = _cursor.getInt(_cursorIndexOfReward);
            }
            final Date _tmpActivateAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfActivateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfActivateAt);
            }
            _tmpActivateAt = TypeConverters.toDate(_tmp);
            final Date _tmpActiveUntil;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActiveUntil)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfActiveUntil);
            }
            _tmpActiveUntil = TypeConverters.toDate(_tmp_1);
            final Date _tmpCompletedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = TypeConverters.toDate(_tmp_2);
            final Date _tmpCompletionShownAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletionShownAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCompletionShownAt);
            }
            _tmpCompletionShownAt = TypeConverters.toDate(_tmp_3);
            final MonetaryFieldsEntity _tmpRewardAmountMonetaryFields;
            if (_cursor.isNull(_cursorIndexOfRewardAmountUnitAmount) && _cursor.isNull(_cursorIndexOfRewardAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfRewardAmountDisplayString) && _cursor.isNull(_cursorIndexOfRewardAmountDecimalPlaces) && _cursor.isNull(_cursorIndexOfRewardAmountSymbol)) {
              _tmpRewardAmountMonetaryFields = null;
            } else {
              final int _tmpUnitAmount;
              _tmpUnitAmount = _cursor.getInt(_cursorIndexOfRewardAmountUnitAmount);
              final String _tmpCurrencyCode;
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfRewardAmountCurrencyCode);
              final String _tmpDisplayString;
              _tmpDisplayString = _cursor.getString(_cursorIndexOfRewardAmountDisplayString);
              final int _tmpDecimalPlaces;
              _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfRewardAmountDecimalPlaces);
              final String _tmpSymbol;
              _tmpSymbol = _cursor.getString(_cursorIndexOfRewardAmountSymbol);
              _tmpRewardAmountMonetaryFields = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
            }
            // Monetary fields come before the dates in the constructor, unlike their column order
            // in the table.
            _tmpChallenge = new ChallengeEntity(_tmpId,_tmpName,_tmpReward,_tmpRewardAmountMonetaryFields,_tmpActivateAt,_tmpActiveUntil,_tmpCompletedAt,_tmpCompletionShownAt);
          }
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_1;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<ChallengeLocationEntity> _tmpLocationsCollection_2 = _collectionLocations.get(_tmpKey_2);
          if (_tmpLocationsCollection_2 != null) {
            _tmpLocationsCollection_1 = _tmpLocationsCollection_2;
          } else {
            _tmpLocationsCollection_1 = new ArrayList<ChallengeLocationEntity>();
          }
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_1;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<ChallengeRuleEntity> _tmpRulesCollection_2 = _collectionRules.get(_tmpKey_3);
          if (_tmpRulesCollection_2 != null) {
            _tmpRulesCollection_1 = _tmpRulesCollection_2;
          } else {
            _tmpRulesCollection_1 = new ArrayList<ChallengeRuleEntity>();
          }
          final ChallengeAggregate _item_1 = new ChallengeAggregate();
          _item_1.setDasherChallenge(_tmpChallenge);
          _item_1.setChallenges(_tmpLocationsCollection_1);
          _item_1.setRewards(_tmpRulesCollection_1);
          _result.add(_item_1);
        }
        // Marked successful only after the loop has built every aggregate.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _stmt.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts challenges whose completed_at is NULL. This is the same filter getChallengeAggregates
   * applies, but over the whole table.
   */
  @Override
  public int getChallengeCount() {
    final String _sql = "SELECT COUNT(*) FROM dasher_challenge WHERE completed_at IS NULL";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback is reached only if the cursor holds no
      // row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * The whole list is inserted within one transaction, marked successful only if every row goes
   * in; an exception on any row skips that. An empty list inserts nothing.
   */
  @Override
  public void insertChallengeLocations(List<ChallengeLocationEntity> challengeLocations) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      locationInsertionAdapter.insert(challengeLocations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts or replaces every rule in one transaction. A rule with sequence 0 gets a NULL id, and
   * any other sequence replaces the rule with that id.
   */
  @Override
  public void insertChallengeRules(List<ChallengeRuleEntity> challengeRules) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // An exception on any row skips setTransactionSuccessful, so none of the list's rows are
      // kept.
      ruleInsertionAdapter.insert(challengeRules);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes each challenge as a full row in one transaction, replacing any row that clashes on a
   * key. Its location and rule rows need their own insert calls.
   */
  @Override
  public void insertChallenges(List<ChallengeEntity> challenges) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // An empty list inserts nothing, and the transaction still commits with no change.
      challengeInsertionAdapter.insert(challenges);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
