/*
 * Stores ShiftEntity objects in the SQLite table shifts through Room and reads them back, mapping
 * each entity to 26 columns. The constructor prepares the helpers once: an insert adapter and an
 * update adapter that bind all 26 values, plus five shared statements for narrower writes. The
 * public methods then acquire a statement, bind it, run it inside a transaction and release it.
 * Dates pass through TypeConverters as longs, Booleans as 1/0, and the embedded
 * MonetaryFieldsEntity fills the five total_pay_* columns. The is_dirty column supports a
 * mark-and-sweep order of calls: prepareShiftReplace, then insertShift or updateShift per row,
 * then finishShiftReplace.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.ShiftEntity;
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the abstract ShiftDao with one RoomDatabase and seven prepared helpers, all built in
 * the constructor and kept for the object's lifetime. No other state is held, so behaviour across
 * threads comes down to the database and the statement holders.
 */
public final class ShiftDaoImpl extends ShiftDao {
  /**
   * Database every query and transaction runs against; it is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Statement holder behind insertShift, the only method here that uses it; it binds the full
   * 26-column row.
   */
  private final EntityInsertionAdapter<ShiftEntity> __insertionAdapterOfDasherShiftEntity;

  /**
   * Statement holder behind updateShift, the only method here that uses it; it binds the 26
   * columns plus the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ShiftEntity> __updateAdapterOfDasherShiftEntity;

  /**
   * Holder for the one-column write used by updateCheckInTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfCheckInTimeUpdateStatement;

  /**
   * Holder for the single-row delete used by deleteShift.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

  /**
   * Holder for the whole-table delete used by deleteAllShifts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Holder for the statement that sets is_dirty on every row, used by prepareShiftReplace.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAllDirtyStatement;

  /**
   * Holder for the delete of flagged rows, used by finishShiftReplace.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDirtyStatement;

  /**
   * No SQL runs here. Each createQuery string is compiled only when a method first acquires its
   * statement, so the table and its columns must exist by the first call, not by construction.
   */
  public ShiftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDasherShiftEntity = new EntityInsertionAdapter<ShiftEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that collides on a unique key and writes this
        // one in its place. Every column, is_dirty included, therefore takes the new entity's
        // value instead of keeping the stored one.
        return "INSERT OR REPLACE INTO `shifts` (`id`,`scheduled_start_time`,`allowed_ma_seconds`,`remaining_ma_seconds`,`remaining_ma_time_cached`,`scheduled_end_time`,`check_in_time`,`check_out_time`,`preassigned_count`,`ma_interval_reason`,`ma_start_time`,`extend_until_date`,`past_unfulfilled_deliveries`,`total_pay`,`starting_point_id`,`starting_point_name`,`is_dirty`,`auto_assign`,`is_waiting_for_expected_assignment`,`current_shift_vehicle_type_id`,`current_shift_vehicle_id`,`total_pay_unitAmount`,`total_pay_currencyCode`,`total_pay_displayString`,`total_pay_decimalPlaces`,`total_pay_symbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder N with the value meant for the Nth column in the list above. The pairing
      // is by position, not by name: getAssignedCount fills allowed_ma_seconds (3), getZoneName
      // fills ma_interval_reason (10) and getActive fills is_dirty (17). Moving a column means
      // moving its bind, the update bind and the readers' lookups together.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftEntity value) {
        // A null id is bound as SQL NULL; nothing in this method rejects it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // Dates are stored as the Long that TypeConverters.toTimestamp returns. When it returns
        // null the column gets SQL NULL, and the readers pass values back through
        // TypeConverters.toDate.
        _tmp = TypeConverters.toTimestamp(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getAssignedCount() == null) {
          stmt.bindNull(3);
        } else {
          // Integer values are bound with bindLong and read back with getInt. A null Integer
          // becomes SQL NULL instead of 0.
          stmt.bindLong(3, value.getAssignedCount());
        }
        if (value.getCompletedCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompletedCount());
        }
        final Long _tmp_1;
        _tmp_1 = TypeConverters.toTimestamp(value.getScheduledTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = TypeConverters.toTimestamp(value.getEndTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = TypeConverters.toTimestamp(value.getCheckInTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = TypeConverters.toTimestamp(value.getCheckOutTime());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getSequence() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSequence());
        }
        // String columns take bindString, or bindNull when the getter returns null.
        if (value.getZoneName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZoneName());
        }
        final Long _tmp_5;
        _tmp_5 = TypeConverters.toTimestamp(value.getLastUpdate());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = TypeConverters.toTimestamp(value.getExpiresAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPriority());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getWeight());
        }
        if (value.getRank() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRank());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabel());
        }
        final Integer _tmp_7;
        // Booleans use a three-way mapping: true to 1, false to 0 and null to NULL. The value
        // written at position 17 is what finishShiftReplace later tests against 1.
        if (value.getActive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getActive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_8;
        // The same three-way Boolean mapping is applied at position 18 (auto_assign) and, below,
        // at position 19 (is_waiting_for_expected_assignment).
        if (value.getOnline() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getOnline() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getBlocked() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getBlocked() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_9);
        }
        if (value.getAttempts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAttempts());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVersion());
        }
        final MonetaryFieldsEntity _tmp_10;
        // getStatus supplies the five total_pay_* columns. A null status writes NULL into all
        // five, which is exactly the state the readers turn back into a null status, so null
        // round-trips.
        _tmp_10 = value.getStatus();
        if (_tmp_10 != null) {
          // unitAmount and decimalPlaces are bound directly with no null branch. Only the three
          // string parts can become NULL individually.
          stmt.bindLong(22, _tmp_10.getUnitAmount());
          if (_tmp_10.getCurrencyCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10.getCurrencyCode());
          }
          if (_tmp_10.getDisplayString() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_10.getDisplayString());
          }
          stmt.bindLong(25, _tmp_10.getDecimalPlaces());
          if (_tmp_10.getSymbol() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_10.getSymbol());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    // Rewrites every column of one stored row, located by the id in placeholder 27.
    this.__updateAdapterOfDasherShiftEntity = new EntityDeletionOrUpdateAdapter<ShiftEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row on a unique key,
        // that other row is deleted so this update can proceed. Placeholder 1 and placeholder 27
        // receive the same id, so this path never changes a row's id.
        return "UPDATE OR REPLACE `shifts` SET `id` = ?,`scheduled_start_time` = ?,`allowed_ma_seconds` = ?,`remaining_ma_seconds` = ?,`remaining_ma_time_cached` = ?,`scheduled_end_time` = ?,`check_in_time` = ?,`check_out_time` = ?,`preassigned_count` = ?,`ma_interval_reason` = ?,`ma_start_time` = ?,`extend_until_date` = ?,`past_unfulfilled_deliveries` = ?,`total_pay` = ?,`starting_point_id` = ?,`starting_point_name` = ?,`is_dirty` = ?,`auto_assign` = ?,`is_waiting_for_expected_assignment` = ?,`current_shift_vehicle_type_id` = ?,`current_shift_vehicle_id` = ?,`total_pay_unitAmount` = ?,`total_pay_currencyCode` = ?,`total_pay_displayString` = ?,`total_pay_decimalPlaces` = ?,`total_pay_symbol` = ? WHERE `id` = ?";
      }

      // Binds placeholders 1 to 26 exactly as the insert adapter's bind does, then binds the id
      // once more for WHERE. Both bind bodies must change together when a column is added or
      // moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = TypeConverters.toTimestamp(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getAssignedCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAssignedCount());
        }
        if (value.getCompletedCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompletedCount());
        }
        final Long _tmp_1;
        _tmp_1 = TypeConverters.toTimestamp(value.getScheduledTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = TypeConverters.toTimestamp(value.getEndTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = TypeConverters.toTimestamp(value.getCheckInTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = TypeConverters.toTimestamp(value.getCheckOutTime());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getSequence() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSequence());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZoneName());
        }
        final Long _tmp_5;
        _tmp_5 = TypeConverters.toTimestamp(value.getLastUpdate());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = TypeConverters.toTimestamp(value.getExpiresAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPriority());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getWeight());
        }
        if (value.getRank() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRank());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabel());
        }
        final Integer _tmp_7;
        if (value.getActive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getActive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getOnline() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getOnline() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getBlocked() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getBlocked() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_9);
        }
        if (value.getAttempts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAttempts());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVersion());
        }
        final MonetaryFieldsEntity _tmp_10;
        _tmp_10 = value.getStatus();
        if (_tmp_10 != null) {
          stmt.bindLong(22, _tmp_10.getUnitAmount());
          if (_tmp_10.getCurrencyCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10.getCurrencyCode());
          }
          if (_tmp_10.getDisplayString() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_10.getDisplayString());
          }
          stmt.bindLong(25, _tmp_10.getDecimalPlaces());
          if (_tmp_10.getSymbol() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_10.getSymbol());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // This is the same id bound at placeholder 1. With a null id, the WHERE becomes id = NULL,
        // which SQL never treats as true, so no row is updated and handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // Writes check_in_time on one row and leaves every other column, is_dirty included, as it was.
    this.__preparedStmtOfCheckInTimeUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new check-in time and parameter 2 is the id. updateCheckInTime binds
        // them in that order.
        final String _query = "UPDATE shifts SET check_in_time = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes rows whose id equals the bound value. A bound NULL matches nothing, because id =
    // NULL is never true.
    this.__preparedStmtOfDeleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shifts WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it clears the whole table.
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shifts";
        return _query;
      }
    };
    // Sets is_dirty to 1 on every row, whether the row held 0, 1 or NULL before.
    this.__preparedStmtOfMarkAllDirtyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shifts SET is_dirty = 1";
        return _query;
      }
    };
    // Only rows whose is_dirty is exactly 1 are deleted; rows holding 0 or NULL stay.
    this.__preparedStmtOfDeleteDirtyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shifts WHERE is_dirty = 1";
        return _query;
      }
    };
  }

  /**
   * Deletes the rows whose id equals the argument and returns how many went. The result is 0 when
   * nothing matches, including when id is null.
   */
  @Override
  public int deleteShift(final String id) {
    // The thread check comes before the statement is acquired, so a call on the main thread fails
    // with nothing to release.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Every write here follows this pattern. The transaction is marked successful only after
    // executeUpdateDelete returns, so an exception skips setTransactionSuccessful and
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Both steps sit in finally, so even when the statement throws, the transaction is closed
      // and the statement goes back to its holder for the next acquire.
      __db.endTransaction();
      __preparedStmtOfDeleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Empties the table and returns the number of rows removed; the result is 0 when the table was
   * already empty.
   */
  @Override
  public int deleteAllShifts() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  /**
   * Deletes every row whose is_dirty is 1 and returns how many went. The flag may have been set by
   * prepareShiftReplace, or written by insertShift or updateShift when getActive was true. A row rewritten
   * after prepareShiftReplace survives only if getActive gave false or null.
   */
  @Override
  public int finishShiftReplace() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDirtyStatement.acquire();
    __db.beginTransaction();
    try {
      // On an empty table, or when every row holds 0 or NULL in is_dirty, nothing is deleted and
      // the result is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDirtyStatement.release(_stmt);
    }
  }

  /**
   * Returns every row as a ShiftEntity in ascending scheduled_start_time. Rows with a NULL start
   * time come first, because SQLite orders NULL below any number. An empty table gives an empty
   * list, not null. Rows with equal start times have no defined order among themselves.
   */
  @Override
  public List<ShiftEntity> getAllShifts() {
    final String _sql = "SELECT * FROM shifts ORDER BY scheduled_start_time ASC";
    // The SQL has no placeholders, so the pooled query is acquired with 0 arguments. It is
    // released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    // Runs the SELECT on the calling thread and returns a cursor that this method must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a name is missing, so a renamed column fails here instead of being read from the
      // wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_start_time");
      // The lookup variables are named after ShiftEntity getters, while the strings are table
      // columns. For example, _cursorIndexOfAssignedCount reads allowed_ma_seconds, the same
      // column that getAssignedCount fills on write.
      final int _cursorIndexOfAssignedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_ma_seconds");
      final int _cursorIndexOfCompletedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_seconds");
      final int _cursorIndexOfScheduledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_time_cached");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_end_time");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "preassigned_count");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_interval_reason");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_start_time");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_until_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "past_unfulfilled_deliveries");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_assign");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_waiting_for_expected_assignment");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_type_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_id");
      final int _cursorIndexOfStatusUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_unitAmount");
      final int _cursorIndexOfStatusCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_currencyCode");
      final int _cursorIndexOfStatusDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_displayString");
      final int _cursorIndexOfStatusDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_decimalPlaces");
      final int _cursorIndexOfStatusSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_symbol");
      // The list is sized to the cursor's row count up front, so it does not grow while rows are
      // added.
      final List<ShiftEntity> _result = new ArrayList<ShiftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShiftEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpStartTime;
        final Long _tmp;
        // Each nullable number is checked with isNull before getLong or getInt. Those calls return
        // a primitive, so without the check a NULL could not come back as null.
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        // toDate receives null for a NULL column and the stored Long otherwise, which turns a
        // written timestamp back into a Date.
        _tmpStartTime = TypeConverters.toDate(_tmp);
        final Integer _tmpAssignedCount;
        if (_cursor.isNull(_cursorIndexOfAssignedCount)) {
          _tmpAssignedCount = null;
        } else {
          _tmpAssignedCount = _cursor.getInt(_cursorIndexOfAssignedCount);
        }
        final Integer _tmpCompletedCount;
        if (_cursor.isNull(_cursorIndexOfCompletedCount)) {
          _tmpCompletedCount = null;
        } else {
          _tmpCompletedCount = _cursor.getInt(_cursorIndexOfCompletedCount);
        }
        final Date _tmpScheduledTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledTime);
        }
        _tmpScheduledTime = TypeConverters.toDate(_tmp_1);
        final Date _tmpEndTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = TypeConverters.toDate(_tmp_2);
        final Date _tmpCheckInTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInTime);
        }
        _tmpCheckInTime = TypeConverters.toDate(_tmp_3);
        final Date _tmpCheckOutTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCheckOutTime);
        }
        _tmpCheckOutTime = TypeConverters.toDate(_tmp_4);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        final Date _tmpLastUpdate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = TypeConverters.toDate(_tmp_5);
        final Date _tmpExpiresAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = TypeConverters.toDate(_tmp_6);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final Boolean _tmpActive;
        final Integer _tmp_7;
        // is_dirty is read back into the Active Boolean: NULL gives null, 0 gives false and any
        // other number gives true. A stored 2 would therefore read as true.
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        }
        if(_tmp_7 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_7 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if(_tmp_8 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_8 != 0;
        }
        final Boolean _tmpBlocked;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBlocked);
        }
        if(_tmp_9 == null) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _tmp_9 != 0;
        }
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final MonetaryFieldsEntity _tmpStatus;
        final boolean _tmp_10;
        // The embedded status is null only when all five total_pay_* columns are NULL. If even one
        // holds a value, all five are read and a MonetaryFieldsEntity is built from them.
        _tmp_10 = _cursor.isNull(_cursorIndexOfStatusUnitAmount) && _cursor.isNull(_cursorIndexOfStatusCurrencyCode) && _cursor.isNull(_cursorIndexOfStatusDisplayString) && _cursor.isNull(_cursorIndexOfStatusDecimalPlaces) && _cursor.isNull(_cursorIndexOfStatusSymbol);
        if (_tmp_10) {
          _tmpStatus = null;
        } else {
          final int _tmpUnitAmount;
          // unitAmount and decimalPlaces are read with getInt into primitives without their own
          // isNull check; they are reached only when at least one of the five columns is set.
          _tmpUnitAmount = _cursor.getInt(_cursorIndexOfStatusUnitAmount);
          final String _tmpCurrencyCode;
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfStatusCurrencyCode);
          final String _tmpDisplayString;
          _tmpDisplayString = _cursor.getString(_cursorIndexOfStatusDisplayString);
          final int _tmpDecimalPlaces;
          _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfStatusDecimalPlaces);
          final String _tmpSymbol;
          _tmpSymbol = _cursor.getString(_cursorIndexOfStatusSymbol);
          _tmpStatus = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
        }
        // Constructor order differs from column order: status comes right after weight (the
        // total_pay value) and before rank. Keep this argument list in step with the
        // ShiftEntity constructor, not with the table.
        _item = new ShiftEntity(_tmpId,_tmpStartTime,_tmpAssignedCount,_tmpCompletedCount,_tmpScheduledTime,_tmpEndTime,_tmpCheckInTime,_tmpCheckOutTime,_tmpSequence,_tmpZoneName,_tmpLastUpdate,_tmpExpiresAt,_tmpPriority,_tmpWeight,_tmpStatus,_tmpRank,_tmpLabel,_tmpActive,_tmpOnline,_tmpBlocked,_tmpAttempts,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shift with the largest scheduled_start_time, using the same row mapping as
   * getAllShifts. Rows with a NULL start time sort after all dated rows. Returns null when the
   * table is empty.
   */
  @Override
  public ShiftEntity getLatestShift() {
    // DESC with LIMIT 1 keeps only the row with the greatest start time. Between rows that share
    // that time, which one is returned is not defined.
    final String _sql = "SELECT * FROM shifts ORDER BY scheduled_start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups run even when the cursor is empty, so a missing column throws instead
      // of yielding a null result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_start_time");
      final int _cursorIndexOfAssignedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_ma_seconds");
      final int _cursorIndexOfCompletedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_seconds");
      final int _cursorIndexOfScheduledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_time_cached");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_end_time");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "preassigned_count");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_interval_reason");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_start_time");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_until_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "past_unfulfilled_deliveries");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_assign");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_waiting_for_expected_assignment");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_type_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_id");
      final int _cursorIndexOfStatusUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_unitAmount");
      final int _cursorIndexOfStatusCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_currencyCode");
      final int _cursorIndexOfStatusDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_displayString");
      final int _cursorIndexOfStatusDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_decimalPlaces");
      final int _cursorIndexOfStatusSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_symbol");
      final ShiftEntity _result;
      // moveToFirst is false when no row came back, which selects the null result. Otherwise the
      // single row is mapped field by field as in getAllShifts.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = TypeConverters.toDate(_tmp);
        final Integer _tmpAssignedCount;
        if (_cursor.isNull(_cursorIndexOfAssignedCount)) {
          _tmpAssignedCount = null;
        } else {
          _tmpAssignedCount = _cursor.getInt(_cursorIndexOfAssignedCount);
        }
        final Integer _tmpCompletedCount;
        if (_cursor.isNull(_cursorIndexOfCompletedCount)) {
          _tmpCompletedCount = null;
        } else {
          _tmpCompletedCount = _cursor.getInt(_cursorIndexOfCompletedCount);
        }
        final Date _tmpScheduledTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledTime);
        }
        _tmpScheduledTime = TypeConverters.toDate(_tmp_1);
        final Date _tmpEndTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = TypeConverters.toDate(_tmp_2);
        final Date _tmpCheckInTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInTime);
        }
        _tmpCheckInTime = TypeConverters.toDate(_tmp_3);
        final Date _tmpCheckOutTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCheckOutTime);
        }
        _tmpCheckOutTime = TypeConverters.toDate(_tmp_4);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        final Date _tmpLastUpdate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = TypeConverters.toDate(_tmp_5);
        final Date _tmpExpiresAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = TypeConverters.toDate(_tmp_6);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final Boolean _tmpActive;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        }
        if(_tmp_7 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_7 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if(_tmp_8 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_8 != 0;
        }
        final Boolean _tmpBlocked;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBlocked);
        }
        if(_tmp_9 == null) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _tmp_9 != 0;
        }
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final MonetaryFieldsEntity _tmpStatus;
        final boolean _tmp_10;
        // The same all-five-NULL rule as in getAllShifts decides whether status is null.
        _tmp_10 = _cursor.isNull(_cursorIndexOfStatusUnitAmount) && _cursor.isNull(_cursorIndexOfStatusCurrencyCode) && _cursor.isNull(_cursorIndexOfStatusDisplayString) && _cursor.isNull(_cursorIndexOfStatusDecimalPlaces) && _cursor.isNull(_cursorIndexOfStatusSymbol);
        if (_tmp_10) {
          _tmpStatus = null;
        } else {
          final int _tmpUnitAmount;
          _tmpUnitAmount = _cursor.getInt(_cursorIndexOfStatusUnitAmount);
          final String _tmpCurrencyCode;
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfStatusCurrencyCode);
          final String _tmpDisplayString;
          _tmpDisplayString = _cursor.getString(_cursorIndexOfStatusDisplayString);
          final int _tmpDecimalPlaces;
          _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfStatusDecimalPlaces);
          final String _tmpSymbol;
          _tmpSymbol = _cursor.getString(_cursorIndexOfStatusSymbol);
          _tmpStatus = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
        }
        _result = new ShiftEntity(_tmpId,_tmpStartTime,_tmpAssignedCount,_tmpCompletedCount,_tmpScheduledTime,_tmpEndTime,_tmpCheckInTime,_tmpCheckOutTime,_tmpSequence,_tmpZoneName,_tmpLastUpdate,_tmpExpiresAt,_tmpPriority,_tmpWeight,_tmpStatus,_tmpRank,_tmpLabel,_tmpActive,_tmpOnline,_tmpBlocked,_tmpAttempts,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one shift by id with the same row mapping as getAllShifts. Returns null when nothing
   * matches.
   */
  @Override
  public ShiftEntity getShift(final String id) {
    // The single ? in this SQL is filled by the bind below; the pooled query is acquired with one
    // argument to match.
    final String _sql = "SELECT * FROM shifts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_start_time");
      final int _cursorIndexOfAssignedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_ma_seconds");
      final int _cursorIndexOfCompletedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_seconds");
      final int _cursorIndexOfScheduledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_ma_time_cached");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_end_time");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "preassigned_count");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_interval_reason");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_start_time");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_until_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "past_unfulfilled_deliveries");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_point_name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_assign");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_waiting_for_expected_assignment");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_type_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shift_vehicle_id");
      final int _cursorIndexOfStatusUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_unitAmount");
      final int _cursorIndexOfStatusCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_currencyCode");
      final int _cursorIndexOfStatusDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_displayString");
      final int _cursorIndexOfStatusDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_decimalPlaces");
      final int _cursorIndexOfStatusSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pay_symbol");
      final ShiftEntity _result;
      // Only the first row is read. If more than one row ever shared the id, the others would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = TypeConverters.toDate(_tmp);
        final Integer _tmpAssignedCount;
        if (_cursor.isNull(_cursorIndexOfAssignedCount)) {
          _tmpAssignedCount = null;
        } else {
          _tmpAssignedCount = _cursor.getInt(_cursorIndexOfAssignedCount);
        }
        final Integer _tmpCompletedCount;
        if (_cursor.isNull(_cursorIndexOfCompletedCount)) {
          _tmpCompletedCount = null;
        } else {
          _tmpCompletedCount = _cursor.getInt(_cursorIndexOfCompletedCount);
        }
        final Date _tmpScheduledTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledTime);
        }
        _tmpScheduledTime = TypeConverters.toDate(_tmp_1);
        final Date _tmpEndTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = TypeConverters.toDate(_tmp_2);
        final Date _tmpCheckInTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInTime);
        }
        _tmpCheckInTime = TypeConverters.toDate(_tmp_3);
        final Date _tmpCheckOutTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCheckOutTime);
        }
        _tmpCheckOutTime = TypeConverters.toDate(_tmp_4);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        final Date _tmpLastUpdate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = TypeConverters.toDate(_tmp_5);
        final Date _tmpExpiresAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = TypeConverters.toDate(_tmp_6);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final Boolean _tmpActive;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        }
        if(_tmp_7 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_7 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if(_tmp_8 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_8 != 0;
        }
        final Boolean _tmpBlocked;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBlocked);
        }
        if(_tmp_9 == null) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _tmp_9 != 0;
        }
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final MonetaryFieldsEntity _tmpStatus;
        final boolean _tmp_10;
        _tmp_10 = _cursor.isNull(_cursorIndexOfStatusUnitAmount) && _cursor.isNull(_cursorIndexOfStatusCurrencyCode) && _cursor.isNull(_cursorIndexOfStatusDisplayString) && _cursor.isNull(_cursorIndexOfStatusDecimalPlaces) && _cursor.isNull(_cursorIndexOfStatusSymbol);
        if (_tmp_10) {
          _tmpStatus = null;
        } else {
          final int _tmpUnitAmount;
          _tmpUnitAmount = _cursor.getInt(_cursorIndexOfStatusUnitAmount);
          final String _tmpCurrencyCode;
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfStatusCurrencyCode);
          final String _tmpDisplayString;
          _tmpDisplayString = _cursor.getString(_cursorIndexOfStatusDisplayString);
          final int _tmpDecimalPlaces;
          _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfStatusDecimalPlaces);
          final String _tmpSymbol;
          _tmpSymbol = _cursor.getString(_cursorIndexOfStatusSymbol);
          _tmpStatus = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
        }
        _result = new ShiftEntity(_tmpId,_tmpStartTime,_tmpAssignedCount,_tmpCompletedCount,_tmpScheduledTime,_tmpEndTime,_tmpCheckInTime,_tmpCheckOutTime,_tmpSequence,_tmpZoneName,_tmpLastUpdate,_tmpExpiresAt,_tmpPriority,_tmpWeight,_tmpStatus,_tmpRank,_tmpLabel,_tmpActive,_tmpOnline,_tmpBlocked,_tmpAttempts,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the entity through the INSERT OR REPLACE adapter in its own transaction and returns
   * nothing. A stored row it collides with is replaced in full, and is_dirty takes whatever
   * getActive gives.
   */
  @Override
  public void insertShift(final ShiftEntity dasherShiftEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter binds all 26 values and executes. If that throws, the transaction is never
      // marked successful, so nothing is kept.
      __insertionAdapterOfDasherShiftEntity.insert(dasherShiftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Starts the mark-and-sweep by flagging every row and returning how many rows changed, which
   * equals the row count. Example: with rows A, B and C stored, this returns 3. updateShift for A
   * and B with getActive false then clears their flag, and finishShiftReplace deletes only C and
   * returns 1.
   */
  @Override
  public int prepareShiftReplace() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllDirtyStatement.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllDirtyStatement.release(_stmt);
    }
  }

  /**
   * Rewrites the stored row whose id equals the entity's id and returns the number of rows
   * updated. The result is 0 when no row has that id or the id is null. Unlike insertShift, this
   * method never creates a row.
   */
  @Override
  public int updateShift(final ShiftEntity dasherShiftEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Starts at 0 and adds the row count that handle reports for the single entity.
      int _total = 0;
      _total += __updateAdapterOfDasherShiftEntity.handle(dasherShiftEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets check_in_time on the row with the given id and returns the number of rows changed, 0 for
   * an unknown or null id. Since is_dirty is not touched, a pending prepareShiftReplace flag on
   * that row survives this call.
   */
  @Override
  public int updateCheckInTime(final String id, final Date lastUpdated) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckInTimeUpdateStatement.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // When toTimestamp returns null for lastUpdated, the column is set to NULL rather than left
    // unchanged.
    _tmp = TypeConverters.toTimestamp(lastUpdated);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckInTimeUpdateStatement.release(_stmt);
    }
  }
}
