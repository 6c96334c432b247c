/*
 * Caches debit card rows in a Room table. insertAll writes a list in one transaction with INSERT
 * OR REPLACE and returns the new row ids. deleteAll empties the table through a reusable shared
 * statement and returns the number of rows removed, and getDefault reads back one card flagged as
 * default. The default flag is stored as 0 or 1 and the cache time as a Long timestamp, and the
 * reader turns both back into Java values.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DebitCardEntity;

import java.util.Date;
import java.util.List;

/**
 * The adapter and the delete statement are built once per instance and reused across calls.
 */
public final class DebitCardDaoImpl extends DebitCardDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DebitCardEntity> __insertionAdapterOfDebitCardEntity;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public DebitCardDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDebitCardEntity = new EntityInsertionAdapter<DebitCardEntity>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, and a row that conflicts on a key or unique
                // constraint replaces the old row.
                return "INSERT OR REPLACE INTO `debit_card` (`id`,`stripe_card_id`,`token`,`last4`,`brand`,`is_default`,`cache_updated_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, DebitCardEntity value) {
                // Positions 1 to 7 follow the column list above; the four string fields bind NULL
                // when absent, so the reader's isNull checks give them back as null.
                stmt.bindLong(1, value.getId());
                if (value.getStripeCardId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStripeCardId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getToken());
                }
                if (value.getLastFourCardNumbers() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastFourCardNumbers());
                }
                if (value.getCardBrand() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCardBrand());
                }
                // The boolean is stored as 1 or 0, and getDefault treats any nonzero value as
                // true.
                final int _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // A null cached update time is bound as NULL; otherwise toTimestamp gives the Long
                // that getDefault turns back into a Date.
                final Long _tmp_1 = TypeConverters.toTimestamp(value.getCachedUpdatedTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM debit_card";
                return _query;
            }
        };
    }

    /**
     * All cards are inserted in one transaction, so one failing insert rolls back the whole list;
     * the returned array holds a row id for each input card, in list order.
     */
    @Override
    public long[] insertAll(final List<DebitCardEntity> debitCards) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] ids = __insertionAdapterOfDebitCardEntity.insertAndReturnIdsArray(debitCards);
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the DELETE removed, 0 when the table was already empty; the
     * statement is released in finally for reuse.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns null when no row has is_default = 1; with several such rows the query has no ORDER
     * BY, so SQLite decides which one comes back.
     */
    @Nullable
    @Override
    public DebitCardEntity getDefault() {
        final String _sql = "SELECT * FROM debit_card WHERE is_default = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column must exist or getColumnIndexOrThrow raises; because of LIMIT 1, only
            // the first row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStripeCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_card_id");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfLastFourCardNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
            final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfCachedUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_updated_time");
            final DebitCardEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // The id is read as a primitive long, so a NULL id would come back as 0, not null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpStripeCardId;
                if (_cursor.isNull(_cursorIndexOfStripeCardId)) {
                    _tmpStripeCardId = null;
                } else {
                    _tmpStripeCardId = _cursor.getString(_cursorIndexOfStripeCardId);
                }
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final String _tmpLastFourCardNumbers;
                if (_cursor.isNull(_cursorIndexOfLastFourCardNumbers)) {
                    _tmpLastFourCardNumbers = null;
                } else {
                    _tmpLastFourCardNumbers = _cursor.getString(_cursorIndexOfLastFourCardNumbers);
                }
                final String _tmpCardBrand;
                if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                    _tmpCardBrand = null;
                } else {
                    _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp != 0;
                final Date _tmpCachedUpdatedTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCachedUpdatedTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCachedUpdatedTime);
                }
                // A NULL cache time stays null through toDate rather than becoming a 0 timestamp.
                _tmpCachedUpdatedTime = TypeConverters.toDate(_tmp_1);
                _result = new DebitCardEntity(_tmpId, _tmpStripeCardId, _tmpToken, _tmpLastFourCardNumbers, _tmpCardBrand, _tmpIsDefault, _tmpCachedUpdatedTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the query are released even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
