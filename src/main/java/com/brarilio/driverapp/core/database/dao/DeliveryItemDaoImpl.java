/*
 * Data access for delivery_items, where each item belongs to one delivery through the delivery_id
 * string. insertAll writes a batch, replacing rows that conflict on a key; deleteByDeliveryId
 * removes one delivery's items; getByDeliveryId reads them back. Binding writes getLabel to name,
 * getCount to quantity, getCode to description, getDescription to bundle_key and getEnabled to
 * is_alcohol. Reading passes the columns to the DeliveryItemEntity constructor in table order, so
 * a change to either side must keep the two aligned.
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

import com.brarilio.driverapp.core.database.entities.DeliveryItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryItemDaoImpl extends DeliveryItemDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DeliveryItemEntity> __insertAdapterOfDeliveryDetailsEntity;
    /**
     * Prepared once here and reused for every deleteByDeliveryId call through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearDeliveryItemsByDelivery;

    public DeliveryItemDaoImpl(RoomDatabase database) {
        this.__db = database;
        new EntityInsertionAdapter<DeliveryItemEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `delivery_items` (`id`,`delivery_id`,`name`,`quantity`,`description`,`bundle_key`,`is_alcohol`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryItemEntity deliveryDetailsEntity) {
                statement.bindLong(1, deliveryDetailsEntity.getId());
                if (deliveryDetailsEntity.getDeliveryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, deliveryDetailsEntity.getDeliveryId());
                }
                if (deliveryDetailsEntity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deliveryDetailsEntity.getLabel());
                }
                if (deliveryDetailsEntity.getCount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, deliveryDetailsEntity.getCount().intValue());
                }
                if (deliveryDetailsEntity.getCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, deliveryDetailsEntity.getCode());
                }
                if (deliveryDetailsEntity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, deliveryDetailsEntity.getDescription());
                }
                Integer isAlcohol = deliveryDetailsEntity.getEnabled() == null ? null : Integer.valueOf(deliveryDetailsEntity.getEnabled().booleanValue() ? 1 : 0);
                if (isAlcohol == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, isAlcohol.intValue());
                }
            }
        };
        this.__insertAdapterOfDeliveryDetailsEntity = new EntityInsertionAdapter<DeliveryItemEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id when id is
                // the integer primary key. A nonzero id replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `delivery_items` (`id`,`delivery_id`,`name`,`quantity`,`description`,`bundle_key`,`is_alcohol`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryItemEntity deliveryDetailsEntity) {
                statement.bindLong(1, deliveryDetailsEntity.getId());
                if (deliveryDetailsEntity.getDeliveryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, deliveryDetailsEntity.getDeliveryId());
                }
                if (deliveryDetailsEntity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deliveryDetailsEntity.getLabel());
                }
                if (deliveryDetailsEntity.getCount() == null) {
                    statement.bindNull(4);
                } else {
                    // The Integer count is widened to a long; a null count is stored as NULL, not
                    // 0.
                    statement.bindLong(4, deliveryDetailsEntity.getCount().intValue());
                }
                if (deliveryDetailsEntity.getCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, deliveryDetailsEntity.getCode());
                }
                if (deliveryDetailsEntity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, deliveryDetailsEntity.getDescription());
                }
                // true is stored as 1, false as 0 and null as NULL, the three states
                // getByDeliveryId reads back.
                Integer isAlcohol = deliveryDetailsEntity.getEnabled() == null ? null : Integer.valueOf(deliveryDetailsEntity.getEnabled().booleanValue() ? 1 : 0);
                if (isAlcohol == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, isAlcohol.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DeliveryItemEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `delivery_items` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryItemEntity deliveryDetailsEntity) {
                statement.bindLong(1, deliveryDetailsEntity.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM delivery_items";
            }
        };
        this.__preparedStmtOfClearDeliveryItemsByDelivery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM delivery_items WHERE delivery_id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<DeliveryItemEntity> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfDeliveryDetailsEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteByDeliveryId(String deliveryId) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearDeliveryItemsByDelivery.acquire();
        if (deliveryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deliveryId);
        }
        this.__db.beginTransaction();
        try {
            // The count is kept before commit so it can be returned after the finally block ends
            // the transaction and releases the statement.
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearDeliveryItemsByDelivery.release(statement);
        }
    }

    @Override
    public List<DeliveryItemEntity> getByDeliveryId(String deliveryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM delivery_items WHERE delivery_id = ?", 1);
        if (deliveryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deliveryId);
        }
        this.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        List<DeliveryItemEntity> list;
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int deliveryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int bundleKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundle_key");
            int isAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_alcohol");
            // Sized to the cursor's row count, so adding rows never grows the list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String itemDeliveryId = cursor.getString(deliveryIdIndex);
                String name = cursor.getString(nameIndex);
                // The isNull check keeps a NULL quantity as null instead of a number from getInt.
                Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                String description = cursor.getString(descriptionIndex);
                String bundleKey = cursor.getString(bundleKeyIndex);
                Integer isAlcoholValue = cursor.isNull(isAlcoholIndex) ? null : Integer.valueOf(cursor.getInt(isAlcoholIndex));
                // Any nonzero stored value counts as true: 1 and 2 both read as true, and 0 reads
                // as false.
                Boolean isAlcohol = isAlcoholValue == null ? null : Boolean.valueOf(isAlcoholValue.intValue() != 0);
                list.add(new DeliveryItemEntity(id, itemDeliveryId, name, quantity, description, bundleKey, isAlcohol));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
