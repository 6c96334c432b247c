package com.brarilio.android.identity.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

/**
 * Room implementation of {@link TokenDao} on the TokenEntity table; dates are stored through {@link DateConverter}.
 */
public final class TokenDao_Impl extends TokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  private final EntityDeletionOrUpdateAdapter<TokenEntity> __updateAdapterOfTokenEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExpirationDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNeedsRefresh;

  private final DateConverter __dateConverter = new DateConverter();

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TokenEntity` (`id`,`token`,`refreshToken`,`expirationDate`,`needsRefresh`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
        bindToken(stmt, value);
      }
    };
    this.__updateAdapterOfTokenEntity = new EntityDeletionOrUpdateAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TokenEntity` SET `id` = ?,`token` = ?,`refreshToken` = ?,`expirationDate` = ?,`needsRefresh` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
        bindToken(stmt, value);
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TokenEntity";
      }
    };
    this.__preparedStmtOfUpdateExpirationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE TokenEntity SET expirationDate = ?";
      }
    };
    this.__preparedStmtOfUpdateNeedsRefresh = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE TokenEntity SET needsRefresh = ?";
      }
    };
  }

  private void bindToken(SupportSQLiteStatement stmt, TokenEntity value) {
    stmt.bindLong(1, value.getId());
    bindNullable(stmt, 2, value.getToken());
    bindNullable(stmt, 3, value.getRefreshToken());
    final Long _time = __dateConverter.toTimestamp(value.getExpirationDate());
    if (_time == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _time);
    }
    if (value.getNeedsRefresh() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getNeedsRefresh() ? 1 : 0);
    }
  }

  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final TokenEntity token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTokenEntity.insertAndReturnId(token);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TokenEntity token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfTokenEntity.handle(token);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  private int execute(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    return execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public void updateExpirationDate(final Date expirationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpirationDate.acquire();
    final Long _time = __dateConverter.toTimestamp(expirationDate);
    if (_time == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _time);
    }
    execute(__preparedStmtOfUpdateExpirationDate, _stmt);
  }

  @Override
  public void updateNeedsRefresh(final boolean needsRefresh) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNeedsRefresh.acquire();
    _stmt.bindLong(1, needsRefresh ? 1 : 0);
    execute(__preparedStmtOfUpdateNeedsRefresh, _stmt);
  }

  @Override
  public TokenEntity getToken() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TokenEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _expirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _needsRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "needsRefresh");
      return new TokenEntity(
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "token")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken")),
          __dateConverter.fromTimestamp(_cursor.isNull(_expirationDate) ? null : _cursor.getLong(_expirationDate)),
          _cursor.isNull(_needsRefresh) ? null : _cursor.getInt(_needsRefresh) != 0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
