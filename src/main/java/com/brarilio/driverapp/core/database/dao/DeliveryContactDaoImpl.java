/*
 * Stores and loads delivery contact rows in the delivery_contacts table through Room. Writes take
 * a list of DeliveryContactEntity objects, bind each field to an INSERT OR REPLACE statement and
 * commit them in one transaction. Reads select the rows of one delivery with a fixed contact_type
 * code and rebuild each entity column by column, converting the type code and the 0/1 flags back.
 * Deleting by delivery reuses one precompiled statement, which must be acquired and released
 * around each call.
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
import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity;
import com.brarilio.driverapp.core.database.entities.DeliveryStopType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Diamond")
public final class DeliveryContactDaoImpl extends DeliveryContactDao {
  /**
   * Room database every method runs on; each public method first asserts it is not inside a
   * suspending transaction before doing blocking work.
   */
  private final RoomDatabase database;
  /**
   * Adapter behind insertAll; its INSERT OR REPLACE means a row whose key conflicts with an
   * existing one replaces it instead of aborting.
   */
  private final EntityInsertionAdapter<DeliveryContactEntity> insertAdapter;

  /**
   * Precompiled DELETE shared across calls; each acquire must be matched by a release, which
   * deleteByDeliveryId does in its finally block.
   */
  private final SharedSQLiteStatement deleteByDeliveryIdStatement;

  public DeliveryContactDaoImpl(RoomDatabase database) {
    this.database = database;
    // Constructed but not kept: this adapter is never used.
    new EntityInsertionAdapter<DeliveryContactEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `delivery_contacts` (`id`,`delivery_id`,`contact_type`,`descriptor`,`masking_code`,`is_callable`,`is_textable`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryContactEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeliveryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryId());
        }
        statement.bindLong(3, TypeConverters.toFulfillmentCode(entity.getContactType()));
        if (entity.getDescriptor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescriptor());
        }
        if (entity.getMaskingCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMaskingCode());
        }
        final int _tmp;
        _tmp = entity.isCallable() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isTextable() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<DeliveryContactEntity>(database) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so an entity not yet stored is written without an
        // explicit key, while a nonzero id targets that row and overwrites it.
        return "INSERT OR REPLACE INTO `delivery_contacts` (`id`,`delivery_id`,`contact_type`,`descriptor`,`masking_code`,`is_callable`,`is_textable`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryContactEntity entity) {
        // Parameter positions follow the column list in createQuery: id, delivery_id,
        // contact_type, descriptor, masking_code, is_callable, is_textable.
        statement.bindLong(1, entity.getId());
        if (entity.getDeliveryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryId());
        }
        // contact_type is stored as the integer from toFulfillmentCode; the read methods filter on
        // the literal codes 2 and 1, so only rows whose type converts to those codes can be found
        // by them.
        statement.bindLong(3, TypeConverters.toFulfillmentCode(entity.getContactType()));
        if (entity.getDescriptor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescriptor());
        }
        if (entity.getMaskingCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMaskingCode());
        }
        // Flags are stored as 1 or 0; the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = entity.isCallable() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isTextable() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    new EntityDeletionOrUpdateAdapter<DeliveryContactEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `delivery_contacts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryContactEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.deleteByDeliveryIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery_contacts WHERE delivery_id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery_contacts";
        return _query;
      }
    };
  }

  @Override
  public int deleteByDeliveryId(final String deliveryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDeliveryIdStatement.acquire();
    // A null id binds SQL NULL, and since delivery_id = NULL is never true, nothing is deleted and
    // the method returns 0.
    if (deliveryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deliveryId);
    }
    // The transaction starts after binding; setTransactionSuccessful is reached only if the delete
    // did not throw, so a failure rolls back.
    database.beginTransaction();
    try {
      // Returns the number of rows removed, for example 3 when the delivery had three contact
      // rows, of any contact type.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released in finally so the shared statement is returned even on failure and the next call
      // can acquire it.
      deleteByDeliveryIdStatement.release(_stmt);
    }
  }

  @Override
  public List<DeliveryContactEntity> getContacts(final String deliveryId) {
    // The literal code 2 keeps only one contact type. A null deliveryId matches no rows and yields
    // an empty list.
    final String _sql = "SELECT * FROM delivery_contacts WHERE delivery_id = ? AND contact_type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    database.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false,null);
    try {
      // Column indexes are resolved once by name, so the loop does not depend on the column order
      // of SELECT *; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
      final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
      final int _cursorIndexOfMaskingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "masking_code");
      final int _cursorIndexOfIsCallable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_callable");
      final int _cursorIndexOfIsTextable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_textable");
      // The row count only sizes the list; with no matching rows an empty list is returned, never
      // null.
      final List<DeliveryContactEntity> _result = new ArrayList<DeliveryContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final DeliveryStopType _tmpContactType;
        // The stored integer code is mapped back to a DeliveryStopType with toHandoffType.
        _tmpContactType = TypeConverters.toHandoffType(_cursor.getInt(_cursorIndexOfContactType));
        final String _tmpDescriptor;
        _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
        final String _tmpMaskingCode;
        _tmpMaskingCode = _cursor.getString(_cursorIndexOfMaskingCode);
        final boolean _tmpIsCallable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCallable);
        _tmpIsCallable = _tmp != 0;
        final boolean _tmpIsTextable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTextable);
        _tmpIsTextable = _tmp_1 != 0;
        final DeliveryContactEntity _item;
        _item = new DeliveryContactEntity(_tmpId,_tmpDeliveryId,_tmpContactType,_tmpDescriptor,_tmpMaskingCode,_tmpIsCallable,_tmpIsTextable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in finally, so they are freed even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getContacts, but for contact_type code 1.
   */
  @Override
  public List<DeliveryContactEntity> getStoreContacts(final String deliveryId) {
    final String _sql = "SELECT * FROM delivery_contacts WHERE delivery_id = ? AND contact_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false,null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
      final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
      final int _cursorIndexOfMaskingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "masking_code");
      final int _cursorIndexOfIsCallable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_callable");
      final int _cursorIndexOfIsTextable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_textable");
      final List<DeliveryContactEntity> _result = new ArrayList<DeliveryContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final DeliveryStopType _tmpContactType;
        // Because of the filter, every row read here has contact_type 1 before conversion.
        _tmpContactType = TypeConverters.toHandoffType(_cursor.getInt(_cursorIndexOfContactType));
        final String _tmpDescriptor;
        _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
        final String _tmpMaskingCode;
        _tmpMaskingCode = _cursor.getString(_cursorIndexOfMaskingCode);
        final boolean _tmpIsCallable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCallable);
        _tmpIsCallable = _tmp != 0;
        final boolean _tmpIsTextable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTextable);
        _tmpIsTextable = _tmp_1 != 0;
        final DeliveryContactEntity _item;
        _item = new DeliveryContactEntity(_tmpId,_tmpDeliveryId,_tmpContactType,_tmpDescriptor,_tmpMaskingCode,_tmpIsCallable,_tmpIsTextable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<DeliveryContactEntity> stores) {
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, endTransaction runs without the
    // success flag and the rows already written are rolled back. An empty list commits nothing.
    database.beginTransaction();
    try {
      insertAdapter.insert(stores);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
