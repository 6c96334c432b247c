/*
 * Callbacks that configure, create and upgrade a database, plus its name and version.
 */
package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseSchema {
    void onConfigure(SQLiteDatabase db);

    String getName();
    int getVersion();

    void onCreate(SQLiteDatabase db);
    void onUpgrade(SQLiteDatabase db);
}
