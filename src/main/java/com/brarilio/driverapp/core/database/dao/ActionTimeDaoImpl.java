/*
 * Data access for the action_time table, which keeps a time per action name: save one entry, clear
 * the table, or look up a single entry by name. Times are written to the time column as epoch
 * milliseconds through TypeConverters.toTimestamp and read back through toDate. The insert and
 * delete statements are built once in the constructor and reused across calls. Each write runs
 * inside its own transaction.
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

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.ActionTimeEntity;

public final class ActionTimeDaoImpl extends ActionTimeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ActionTimeEntity> __insertAdapterOfActionTimeEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearActionTimes;

    public ActionTimeDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfActionTimeEntity = new EntityInsertionAdapter<ActionTimeEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing unique or primary key
                // replaces the old row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `action_time` (`name`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActionTimeEntity actionTimeEntity) {
                if (actionTimeEntity.getActionName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, actionTimeEntity.getActionName());
                }
                // A null time binds NULL rather than a number, so getActionTime later returns a
                // null Date for it.
                Long timestamp = TypeConverters.toTimestamp(actionTimeEntity.getTime());
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp.longValue());
                }
            }
        };
        this.__preparedStmtOfClearActionTimes = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM action_time";
            }
        };
    }

    @Override
    public void insertActionTime(ActionTimeEntity actionTimeEntity) {
        // The transaction commits only if insert returns. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfActionTimeEntity.insert(actionTimeEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotMainThread();
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it can be handed out again even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearActionTimes.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearActionTimes.release(statement);
        }
    }

    @Override
    public ActionTimeEntity getActionTime(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM action_time where name = ? ", 1);
        // A null name binds SQL NULL, and name = NULL matches no row, so the lookup then returns
        // null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        this.__db.assertNotMainThread();
        ActionTimeEntity actionTimeEntity = null;
        // Null placeholder, so a NULL time column becomes a null Date rather than a Date at the
        // epoch.
        Long missingTime = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // Only the first row is read; with no match, the method returns null.
            if (cursor.moveToFirst()) {
                actionTimeEntity = new ActionTimeEntity(cursor.getString(nameIndex), TypeConverters.toDate(cursor.isNull(timeIndex) ? missingTime : Long.valueOf(cursor.getLong(timeIndex))));
            }
            return actionTimeEntity;
        } finally {
            // The cursor is closed and the query returned to Room's pool on every path, including
            // when a column lookup throws.
            cursor.close();
            query.release();
        }
    }
}
