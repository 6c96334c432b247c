package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * After the key is set, cipher_migrate upgrades a file written in an older SQLCipher format so it
 * can be opened.
 */
class CipherMigrationHook implements SQLiteDatabaseHook {

    @Override
    public void preKey(SQLiteDatabase database) {
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        database.rawExecSQL("PRAGMA cipher_migrate");
    }
}
