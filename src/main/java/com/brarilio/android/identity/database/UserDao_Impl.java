/*
 * Maps UserEntity rows to and from SQLite through Room. The constructor builds an
 * insert-or-replace adapter, an update adapter keyed on id and a reusable delete statement, and
 * both adapters fill the six columns through bindUser. Each write runs in its own transaction,
 * committed only once the statement has returned. getUser reads back just the first row, turning
 * the stored 1, 0 or NULL of isEmployee back into true, false or null.
 */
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

/**
 * Room implementation of {@link UserDao} on the UserEntity table.
 */
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by replacing the existing row instead of
        // failing, so inserting a user whose key already exists overwrites it.
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`firstName`,`lastName`,`email`,`phone`,`isEmployee`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        bindUser(stmt, value);
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The seventh placeholder is the
        // id in the WHERE clause, bound apart from the six SET values.
        return "UPDATE OR ABORT `UserEntity` SET `id` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phone` = ?,`isEmployee` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        bindUser(stmt, value);
        // The WHERE id is the same value bound at index 1, so a matching row is rewritten under
        // its own id. An entity whose id is not stored changes no rows, and update returns 0.
        stmt.bindString(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed and deleteAll returns how many there were.
        return "DELETE FROM UserEntity";
      }
    };
  }

  /**
   * Binds positions 1 to 6 in the column order that both queries share. id is bound without a null
   * check, unlike the four text columns that go through bindNullable.
   */
  private static void bindUser(SupportSQLiteStatement stmt, UserEntity value) {
    stmt.bindString(1, value.getId());
    bindNullable(stmt, 2, value.getFirstName());
    bindNullable(stmt, 3, value.getLastName());
    bindNullable(stmt, 4, value.getEmail());
    bindNullable(stmt, 5, value.getPhone());
    // A nullable Boolean kept in three states: null becomes SQL NULL, true 1 and false 0, so false
    // is stored as 0, not NULL.
    if (value.isEmployee() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.isEmployee() ? 1 : 0);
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
  public void insert(final UserEntity user) {
    // Rejects a blocking call made while a coroutine transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Without this mark, endTransaction rolls the insert back, so an exception from the adapter
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserEntity getUser() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives null. With several rows only the first is used, and the SELECT has no
      // ORDER BY to fix which row that is.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Looked up once because it is read twice. isNull tells SQL NULL apart from 0, which getInt
      // alone would also return as 0: NULL maps to null, 0 to false and any other number to true.
      final int _isEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmployee");
      return new UserEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "email")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phone")),
          _cursor.isNull(_isEmployee) ? null : _cursor.getInt(_isEmployee) != 0);
    } finally {
      // Runs even when getColumnIndexOrThrow throws for a missing column, so the cursor and the
      // pooled query are always freed.
      _cursor.close();
      _statement.release();
    }
  }
}
