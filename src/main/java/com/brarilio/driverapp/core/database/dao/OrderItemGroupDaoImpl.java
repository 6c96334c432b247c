package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.entities.OrderItemGroupEntity;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemGroupDaoImpl extends OrderItemGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderItemGroupEntity> __insertionAdapterOfOrderItemGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public OrderItemGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemGroupEntity = new EntityInsertionAdapter<OrderItemGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // The string id comes from the caller and is bound without nullif, so the database never
        // assigns one here; OR REPLACE overwrites any row the new one clashes with on a unique
        // constraint, so inserting the same groups again does not fail.
        return "INSERT OR REPLACE INTO `order_item_group` (`id`,`delivery_id`,`name`,`sort_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemGroupEntity value) {
        // A null field is bound as SQL NULL through the explicit branch; the same pattern repeats
        // for every column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // A null sortOrder is stored as NULL rather than as 0.
        if (value.getSortOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortOrder());
        }
      }
    };
    // A single compiled DELETE is kept and reused by every call to deleteByDeliveryId.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_item_group where delivery_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertProducts(final List<OrderItemGroupEntity> list) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // No ids are returned; if any element fails, setTransactionSuccessful is never reached and
      // the whole list is rolled back.
      __insertionAdapterOfOrderItemGroupEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByDeliveryId(final String deliveryId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    int _argIndex = 1;
    // NULL never equals anything in SQL, so a null deliveryId deletes nothing, and the method
    // returns 0.
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete yields the number of deleted rows, for example 3 for a delivery that
      // had three groups.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released even if the delete throws, so later calls can acquire it
      // again.
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public List<OrderItemGroupEntity> getOrderGroups(final String deliveryId) {
    // There is no ORDER BY, so the query does not define the row order; sortOrder is returned for
    // ordering.
    final String _sql = "SELECT * FROM order_item_group WHERE delivery_id = ?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      // An unmatched deliveryId gives an empty list, not null.
      final List<OrderItemGroupEntity> _result = new ArrayList<OrderItemGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItemGroupEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpSortOrder;
        // The isNull check keeps a NULL sort_order as a null Integer instead of reading it as 0.
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item = new OrderItemGroupEntity(_tmpId,_tmpDeliveryId,_tmpName,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
