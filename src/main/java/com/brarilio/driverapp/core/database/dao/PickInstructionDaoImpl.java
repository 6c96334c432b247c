package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.entities.PickInstructionEntity;

import java.util.ArrayList;
import java.util.List;

public final class PickInstructionDaoImpl extends PickInstructionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PickInstructionEntity> __insertionAdapterOfPickInstructionEntity;

  /**
   * A compiled DELETE shared across deleteByDeliveryId calls; acquire and release must stay
   * paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotos;

  public PickInstructionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickInstructionEntity = new EntityInsertionAdapter<PickInstructionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns one, while a non-zero id is
        // kept; OR REPLACE then overwrites any row the new one clashes with on a unique
        // constraint.
        return "INSERT OR REPLACE INTO `pick_instruction` (`id`,`delivery_id`,`instruction`,`sort_order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickInstructionEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstruction());
        }
        // A null sortOrder is stored as NULL; getPhotos returns such rows first, because SQLite
        // sorts NULL before any number in ascending order.
        if (value.getSortOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortOrder());
        }
      }
    };
    this.__preparedStmtOfDeletePhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pick_instruction WHERE delivery_id = ? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pick_instruction";
        return _query;
      }
    };
  }

  @Override
  public long[] insertPhotos(final List<PickInstructionEntity> pickInstructionEntityList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Ids come back in list order, so two new entities with id 0 receive two fresh ids; a
      // failure on any element rolls back the whole batch.
      long[] _result = __insertionAdapterOfPickInstructionEntity.insertAndReturnIdsArray(pickInstructionEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByDeliveryId(final String deliveryId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotos.acquire();
    int _argIndex = 1;
    // A bound NULL never matches with =, so a null deliveryId deletes no rows and returns 0.
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows deleted for that delivery.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is handed back even when the delete
      // throws.
      __preparedStmtOfDeletePhotos.release(_stmt);
    }
  }

  @Override
  public List<PickInstructionEntity> getPhotos(final String deliveryId) {
    // Ascending order means sort orders 2, NULL and 1 come back as NULL, 1, 2; rows with equal
    // sort_order have no defined order among themselves.
    final String _sql = "SELECT * FROM pick_instruction WHERE delivery_id = ? ORDER BY sort_order ASC";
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
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final List<PickInstructionEntity> _result = new ArrayList<PickInstructionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickInstructionEntity _item;
        final long _tmpId;
        // The id is read as a long, matching the long bound on insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        final Integer _tmpSortOrder;
        // The isNull check keeps a NULL sort_order as null rather than reading it as 0.
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item = new PickInstructionEntity(_tmpId,_tmpDeliveryId,_tmpInstruction,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if a required column is missing.
      _cursor.close();
      _statement.release();
    }
  }
}
