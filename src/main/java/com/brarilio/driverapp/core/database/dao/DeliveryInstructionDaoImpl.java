/*
 * Stores delivery instruction texts in the delivery_instructions table and reads them back per
 * delivery and instruction type. The instruction type is turned into an integer code with the same
 * converter on write and on query. Inserts run in one transaction, and deleting by delivery reuses
 * one precompiled statement.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DeliveryInstructionsEntity;
import com.brarilio.driverapp.core.database.entities.InstructionPreference;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Diamond")
public final class DeliveryInstructionDaoImpl extends DeliveryInstructionDao {
  private final RoomDatabase database;
  /**
   * INSERT OR REPLACE adapter; nullif binds an id of 0 as NULL, so new entities go in without an
   * explicit key while a nonzero id overwrites that row.
   */
  private final EntityInsertionAdapter<DeliveryInstructionsEntity> insertAdapter;

  /**
   * Shared DELETE statement; acquired and released around each call to deleteByDeliveryId.
   */
  private final SharedSQLiteStatement deleteByDeliveryIdStatement;

  public DeliveryInstructionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DeliveryInstructionsEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_instructions` (`id`,`delivery_id`,`instruction`,`instruction_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryInstructionsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeliveryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryId());
        }
        if (entity.getInstruction() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInstruction());
        }
        // instruction_type is stored as the integer from toAcceptInstructionsCode. getInstructions
        // filters with the same converter, so stored and queried codes match.
        statement.bindLong(4, TypeConverters.toAcceptInstructionsCode(entity.getInstructionType()));
      }
    };
    this.deleteByDeliveryIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery_instructions WHERE delivery_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int deleteByDeliveryId(final String deliveryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDeliveryIdStatement.acquire();
    // A null id binds NULL, which matches no row, so 0 rows are deleted.
    if (deliveryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deliveryId);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      // Number of instruction rows removed for this delivery, across all instruction types.
      return _result;
    } finally {
      database.endTransaction();
      deleteByDeliveryIdStatement.release(_stmt);
    }
  }

  @Override
  public List<String> getInstructions(final String deliveryId, final InstructionPreference instructionType) {
    // Only the instruction column is selected, so each row's text is at column index 0. There is
    // no ORDER BY, so the order of the returned strings is whatever SQLite yields.
    final String _sql = "SELECT instruction FROM delivery_instructions WHERE delivery_id = ? AND instruction_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, TypeConverters.toAcceptInstructionsCode(instructionType));
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false,null);
    try {
      // No matching rows give an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<DeliveryInstructionsEntity> instructions) {
    database.assertNotSuspendingTransaction();
    // The whole list is written atomically: a failing row rolls back all earlier rows of the same
    // call.
    database.beginTransaction();
    try {
      insertAdapter.insert(instructions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
