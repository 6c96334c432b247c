/*
 * Small helpers for dropping a table and for reading int or string columns by name.
 */
package com.salesforce.android.database;

import android.database.Cursor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class DatabaseUtils {

    public static void dropTable(net.sqlcipher.database.SQLiteDatabase db, String name) {
        String sql = "DROP TABLE IF EXISTS " + name;
        // Platform SQLiteDatabase instances go through the instrumentation wrapper; SQLCipher
        // databases execute the statement directly.
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, sql);
        }
        else {
            db.execSQL(sql);
        }
    }

    public static int getInt(Cursor cursor, String name) {
        // The column must exist, because getColumnIndex returns -1 for an unknown name.
        int index = cursor.getColumnIndex(name);
        return cursor.getInt(index);
    }

    public static String getString(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return cursor.getString(index);
    }
}
