/*
 * Stores and reads the equipment strings attached to a delivery in the dasher_equipment table. The
 * constructor prepares an insert adapter and a reusable compiled delete on the given RoomDatabase.
 * insertAll writes a batch, deleteByDeliveryId removes one delivery's rows, and getByDeliveryId
 * maps those rows back to entities. Every method refuses to run on the main thread. Both writes
 * run inside a transaction, which is rolled back if the statement throws before
 * setTransactionSuccessful is reached.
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

import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity;

import java.util.ArrayList;
import java.util.List;

public final class DasherEquipmentDaoImpl extends DasherEquipmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DasherEquipmentEntity> __insertionAdapterOfDasherEquipmentEntity;

  /**
   * One compiled DELETE shared by every deleteByDeliveryId call; each acquire must be paired with
   * a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReceipt;

  public DasherEquipmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDasherEquipmentEntity = new EntityInsertionAdapter<DasherEquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the id, while a non-zero id is
        // written as given; OR REPLACE then deletes any stored row the new one clashes with on a
        // unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `dasher_equipment` (`id`,`delivery_id`,`equipment`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DasherEquipmentEntity value) {
        stmt.bindLong(1, value.getId());
        // Nullable columns get an explicit bindNull branch, so a null deliveryId or equipment is
        // stored as SQL NULL.
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getEquipment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEquipment());
        }
      }
    };
    this.__preparedStmtOfDeleteReceipt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dasher_equipment WHERE delivery_id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dasher_equipment";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<DasherEquipmentEntity> dasherEquipmentEntityList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; because of the surrounding
      // transaction, a failure on any element leaves none of the batch written.
      long[] _result = __insertionAdapterOfDasherEquipmentEntity.insertAndReturnIdsArray(dasherEquipmentEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeliveryId(final String deliveryId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReceipt.acquire();
    int _argIndex = 1;
    // The bound NULL is compared with =, which is never true in SQL, so a null deliveryId deletes
    // no rows.
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is handed back for the next caller even
      // when the delete throws.
      __preparedStmtOfDeleteReceipt.release(_stmt);
    }
  }

  @Override
  public List<DasherEquipmentEntity> getByDeliveryId(final String deliveryId) {
    final String _sql = "SELECT * FROM dasher_equipment WHERE delivery_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
      // The list is pre-sized to the row count; an unmatched or null deliveryId yields an empty
      // list, not null.
      final List<DasherEquipmentEntity> _result = new ArrayList<DasherEquipmentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DasherEquipmentEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpEquipment;
        _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
        _item = new DasherEquipmentEntity(_tmpId,_tmpDeliveryId,_tmpEquipment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when getColumnIndexOrThrow throws
      // because a column is missing.
      _cursor.close();
      _statement.release();
    }
  }
}
