/*
 * Stores, reads and deletes checkout instruction rows in the checkout_instructions table, looked
 * up by delivery id through Room. The constructor builds one insert adapter and one shared delete
 * statement, and the methods reuse them. Each write runs in its own transaction, and the read runs
 * one pooled query. The instruction type goes through TypeConverters as a string on the way in and
 * on the way out, so both directions depend on the same mapping.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.CheckoutInstructionsEntity;
import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant;

@SuppressWarnings("unchecked")
public final class CheckoutInstructionDaoImpl extends CheckoutInstructionDao {
  /**
   * Room database that every statement is compiled against and every transaction is opened on; it
   * is set once and is final.
   */
  private final RoomDatabase database;

  /**
   * Binds one entity to the INSERT OR REPLACE statement; only insertOrder uses it.
   */
  private final EntityInsertionAdapter<CheckoutInstructionsEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteByDeliveryStatement;

  public CheckoutInstructionDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CheckoutInstructionsEntity>(database) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an entity that has not been saved yet does not store
        // 0 as its key. Any other id is written as given, and OR REPLACE then overwrites a row
        // that already holds that id.
        return "INSERT OR REPLACE INTO `checkout_instructions` (`id`,`delivery_id`,`instruction_type`,`loyalty_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckoutInstructionsEntity value) {
        // The id is a primitive long, so it is never NULL here; 0 is the value that the nullif
        // above turns into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        final String _tmp;
        // The type is stored in the string form that TypeConverters gives; a null result is
        // written as NULL in instruction_type.
        _tmp = TypeConverters.fromCheckoutInstructionsType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getLoyaltyNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoyaltyNumber());
        }
      }
    };
    this.deleteByDeliveryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checkout_instructions WHERE delivery_id = ? ";
        return _query;
      }
    };
    // Created but not kept; no method uses this statement.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checkout_instructions";
        return _query;
      }
    };
  }

  @Override
  public int deleteByDeliveryId(String deliveryId) {
    // Room throws here if a suspending transaction is active for this context, because this
    // blocking call cannot join it.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDeliveryStatement.acquire();
    // A null id binds NULL. In SQL, delivery_id = NULL is never true, so nothing is deleted and
    // the method returns 0.
    if (deliveryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deliveryId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back. The finally block also hands the shared statement back so it can be reused.
    database.beginTransaction();
    try {
      // This is the number of rows removed, for example 1 when the delivery has one instruction
      // row.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByDeliveryStatement.release(_stmt);
    }
  }

  @Override
  public CheckoutInstructionsEntity getCheckoutInstructions(String deliveryId) {
    // LIMIT 1 keeps a single row when several rows share the delivery id; there is no ORDER BY, so
    // which row is returned is not fixed.
    final String _sql = "SELECT * FROM checkout_instructions WHERE delivery_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deliveryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deliveryId);
    }
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each of these lookups throws IllegalArgumentException if the result does not contain the
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfInstructionType = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction_type");
      final int _cursorIndexOfLoyaltyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_number");
      final CheckoutInstructionsEntity _result;
      // When no row matches, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final CheckoutInstructionsVariant _tmpInstructionType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfInstructionType);
        _tmpInstructionType = TypeConverters.toCheckoutInstructionsType(_tmp);
        final String _tmpLoyaltyNumber;
        if (_cursor.isNull(_cursorIndexOfLoyaltyNumber)) {
          _tmpLoyaltyNumber = null;
        } else {
          _tmpLoyaltyNumber = _cursor.getString(_cursorIndexOfLoyaltyNumber);
        }
        _result = new CheckoutInstructionsEntity(_tmpId,_tmpDeliveryId,_tmpInstructionType,_tmpLoyaltyNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertOrder(CheckoutInstructionsEntity order) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite gives to the inserted or replacing row, for example the newly
      // assigned key for an entity whose id was 0.
      final long _result = insertionAdapter.insertAndReturnId(order);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
