/*
 * Stores and reads rows of the delivery_agreements table, where each row ties a delivery id to one
 * DeliveryAgreementType kept as the text that TypeConverters produces. The constructor builds the
 * insertion adapter and two reusable delete statements once, and the methods reuse them. Every
 * write runs in its own database transaction, so a write that throws is rolled back by
 * endTransaction. Reads bind their arguments into a pooled query, walk the cursor once, and close
 * the cursor and release the query in a finally block. A null string argument is bound as SQL
 * NULL, and since an = comparison with NULL is never true in SQL, such a call matches no rows.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity;
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods share the one RoomDatabase given to the constructor, and each asserts it is not
 * inside a suspending transaction before it touches the database.
 */
public final class DeliveryAgreementDaoImpl extends DeliveryAgreementDao {

    private final RoomDatabase __db;

    /**
     * Used only by insertAll; its bind fills parameters 1 to 3 in the column order of the INSERT
     * text.
     */
    private final EntityInsertionAdapter<DeliveryAgreementsEntity> __insertionAdapterOfDeliveryAgreementsEntity;

    /**
     * Deletes every row of one delivery and is used by deleteByDeliveryId; each call acquires it
     * and later releases it, so the compiled statement is reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearCart;

    /**
     * Deletes the rows that have one delivery id and one agreement type, and is used by
     * deleteAgreement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCartState;

    public DeliveryAgreementDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfDeliveryAgreementsEntity = new EntityInsertionAdapter<DeliveryAgreementsEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of an id of 0, and OR REPLACE makes a
                // conflicting row be overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `delivery_agreements` (`id`,`delivery_id`,`agreement`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeliveryAgreementsEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getDeliveryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeliveryId());
                }
                // The enum is written as the same converted string that deleteAgreement and
                // getDeliveryIdsByAgreementType bind, so stored values and filter values compare
                // equal.
                final String _tmp = TypeConverters.fromDeliveryAgreementType(value.getAgreement());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.__preparedStmtOfClearCart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM delivery_agreements WHERE delivery_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCartState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM delivery_agreements WHERE delivery_id = ? AND agreement = ?";
                return _query;
            }
        };
    }

    /**
     * The whole list goes in one transaction: if any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row. The returned array holds one row id per
     * entity, in list order.
     */
    @Override
    public long[] insertAll(List<DeliveryAgreementsEntity> deliveryAgreementsEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfDeliveryAgreementsEntity.insertAndReturnIdsArray(deliveryAgreementsEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByDeliveryId(final String agreement) {
        __db.assertNotSuspendingTransaction();
        // The argument is bound to delivery_id, so every agreement row of that delivery is
        // removed, whatever its type.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCart.acquire();
        if (agreement == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, agreement);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release runs after the transaction ends, even when the delete throws, so the
            // shared statement is free for the next call.
            __preparedStmtOfClearCart.release(_stmt);
        }
    }

    @Override
    public void deleteAgreement(final String deliveryId, final DeliveryAgreementType agreement) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCartState.acquire();
        if (deliveryId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deliveryId);
        }
        // Both the delivery id and the converted type must match, so the delivery's rows of other
        // agreement types stay.
        final String _tmp = TypeConverters.fromDeliveryAgreementType(agreement);
        if (_tmp == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmp);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCartState.release(_stmt);
        }
    }

    @Override
    public List<DeliveryAgreementsEntity> getByDeliveryId(final String id) {
        final String _sql = "SELECT * FROM delivery_agreements WHERE delivery_id = ?";
        // Borrows a pooled query with room for one argument; it is handed back by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
            final int _cursorIndexOfAgreementType = CursorUtil.getColumnIndexOrThrow(_cursor, "agreement");
            // A delivery with no rows gives an empty list, not null.
            final List<DeliveryAgreementsEntity> _result = new ArrayList<DeliveryAgreementsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeliveryAgreementsEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpDeliveryId;
                _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
                final DeliveryAgreementType _tmpAgreementType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAgreementType);
                _tmpAgreementType = TypeConverters.toDeliveryAgreementType(_tmp);
                // Each row is rebuilt from all three columns, passed to the constructor in the
                // order id, delivery id, agreement.
                _item = new DeliveryAgreementsEntity(_tmpId, _tmpDeliveryId, _tmpAgreementType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getDeliveryIdsByAgreementType(final List<String> deliveryIds,
                                   final DeliveryAgreementType agreementType) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT delivery_id FROM delivery_agreements WHERE delivery_id in (");
        // A null deliveryIds throws here. The SQL gets one ? per id and then one for the type: for
        // ids [a, b, c] it reads IN (?,?,?) and agreement = ?, with an argCount of 4, the ids at
        // indexes 1 to 3 and the type at index 4.
        final int _inputSize = deliveryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and agreement = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : deliveryIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Sets the index to the last parameter; after the loop it already holds this value, 1 +
        // _inputSize.
        _argIndex = 1 + _inputSize;
        final String _tmp = TypeConverters.fromDeliveryAgreementType(agreementType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only delivery_id is selected, so it sits in column 0. A delivery with several rows
            // of this type appears once per row.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item_1;
                _item_1 = _cursor.getString(0);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
