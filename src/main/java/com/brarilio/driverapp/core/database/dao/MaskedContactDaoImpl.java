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
import com.brarilio.driverapp.core.database.entities.MaskedContactEntity;

import java.util.Date;

public final class MaskedContactDaoImpl extends MaskedContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MaskedContactEntity> __insertionAdapterOfMaskedContactEntity;

  /**
   * Used by update; it writes every column and finds the row through its id.
   */
  private final EntityDeletionOrUpdateAdapter<MaskedContactEntity> __updateAdapterOfMaskedContactEntity;

  public MaskedContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaskedContactEntity = new EntityInsertionAdapter<MaskedContactEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL so the database assigns one; OR ABORT makes a
        // constraint clash throw instead of replacing the stored row.
        return "INSERT OR ABORT INTO `masked_contacts` (`id`,`delivery_id`,`phone_number`,`created_date`,`masking_code`,`can_text`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaskedContactEntity value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        final Long _tmp;
        // The date is stored as the Long returned by TypeConverters.toTimestamp, and a null result
        // is bound as NULL.
        _tmp = TypeConverters.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getMaskingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaskingCode());
        }
        final Integer _tmp_1;
        // Three states are kept: true binds 1, false binds 0, and null binds NULL, so an unknown
        // value survives the round trip.
        _tmp_1 = value.getCanText() == null ? null : (value.getCanText() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<MaskedContactEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `masked_contacts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaskedContactEntity value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfMaskedContactEntity = new EntityDeletionOrUpdateAdapter<MaskedContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE, and the same rowId is bound to both, so the key
        // stays unchanged while all other columns are overwritten.
        return "UPDATE OR ABORT `masked_contacts` SET `id` = ?,`delivery_id` = ?,`phone_number` = ?,`created_date` = ?,`masking_code` = ?,`can_text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaskedContactEntity value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        final Long _tmp;
        _tmp = TypeConverters.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getMaskingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaskingCode());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getCanText() == null ? null : (value.getCanText() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Parameter 7 is the WHERE key; an entity whose rowId matches no stored row changes
        // nothing.
        stmt.bindLong(7, value.getRowId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM masked_contacts";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MaskedContactEntity maskedContactEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the new row id; on a constraint clash the exception escapes before
      // setTransactionSuccessful, and the transaction rolls back.
      long _result = __insertionAdapterOfMaskedContactEntity.insertAndReturnId(maskedContactEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MaskedContactEntity maskedContactEntity) {
    __db.assertNotMainThread();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row carried that id.
      _total +=__updateAdapterOfMaskedContactEntity.handle(maskedContactEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MaskedContactEntity getEntry(final String deliveryId, final String maskingCode) {
    // Both arguments must match; a null for either is bound as NULL, and NULL = NULL is never
    // true, so that call returns null.
    final String _sql = "SELECT * FROM masked_contacts WHERE delivery_id = ? AND masking_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    _argIndex = 2;
    if (maskingCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maskingCode);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfMaskingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "masking_code");
      final int _cursorIndexOfCanText = CursorUtil.getColumnIndexOrThrow(_cursor, "can_text");
      final MaskedContactEntity _result;
      // Only the first matching row is read; further matches are ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDeliveryId;
        _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final Date _tmpCreatedDate;
        final Long _tmp;
        // isNull is checked first so a missing date reaches toDate as null rather than as a
        // number.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeConverters.toDate(_tmp);
        final String _tmpMaskingCode;
        _tmpMaskingCode = _cursor.getString(_cursorIndexOfMaskingCode);
        final Boolean _tmpCanText;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCanText)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanText);
        }
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and NULL gives
        // null.
        _tmpCanText = _tmp_1 == null ? null : _tmp_1 != 0;
        _result = new MaskedContactEntity(_tmpId,_tmpDeliveryId,_tmpPhoneNumber,_tmpCreatedDate,_tmpMaskingCode,_tmpCanText);
      }else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
