/*
 * Writes and deletes weight records in the pick_item_weight table, each tied to a parent id.
 * insertBatches stores a list in one transaction and returns the row ids. deleteByParentId removes
 * all weights for one parent using a shared, reusable DELETE statement.
 */
package com.brarilio.driverapp.core.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity;

import java.util.List;

public final class PickItemWeightDaoImpl extends PickItemWeightDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PickItemWeightEntity> __insertionAdapterOfPickItemWeightEntity;

    private final SharedSQLiteStatement __preparedStmtOfCountBatchItems;

    public PickItemWeightDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPickItemWeightEntity = new EntityInsertionAdapter<PickItemWeightEntity>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, and a row that conflicts on a key is replaced;
                // both weights are bound as doubles.
                return "INSERT OR REPLACE INTO `pick_item_weight` (`id`,`parent_id`,`weight_entered`,`weight_expected`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, PickItemWeightEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentId());
                stmt.bindDouble(3, value.getWeightEntered());
                stmt.bindDouble(4, value.getWeightExpected());
            }
        };
        this.__preparedStmtOfCountBatchItems = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pick_item_weight where parent_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id of each inserted item in input order, and one failing item rolls back the
     * whole list.
     */
    @Override
    public List<Long> insertBatches(final List<PickItemWeightEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> weightIds = __insertionAdapterOfPickItemWeightEntity.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return weightIds;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows had this parent id, 0 if none. The id is bound to the single
     * placeholder before the transaction starts, and the statement is released in finally even on
     * failure.
     */
    @Override
    public int deleteByParentId(final long parentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfCountBatchItems.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfCountBatchItems.release(_stmt);
        }
    }
}
