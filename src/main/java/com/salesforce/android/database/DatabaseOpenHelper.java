/*
 * Opens SQLCipher databases by file name and hands configuration, table creation and upgrades to a
 * DatabaseSchema, whose version decides when an upgrade runs. It can also delete its own database
 * file. An optional Listener is told after tables are first created; EncryptedDatabase uses this
 * to record the database's alias. An optional hook is passed through to SQLCipher for when the
 * file is keyed.
 */
package com.salesforce.android.database;

import android.content.Context;

import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final Logger log = LoggerFactory.getLogger(DatabaseOpenHelper.class);

    private final Context context;
    private final String name;
    private final DatabaseSchema schema;

    private Listener listener;

    protected DatabaseOpenHelper(Builder builder) {
        // The null argument is the cursor factory, so the default is used; a null hook means none
        // is installed.
        super(builder.context, builder.name, null, builder.schema.getVersion(), builder.hook);
        this.context = builder.context;
        this.schema = builder.schema;
        this.name = builder.name;
    }

    void deleteDatabase() {
        log.debug("Permanently deleting database {}", name);

        // Only the file at the app's database path for this name is removed; a SecurityException
        // is logged, and the outcome is logged either way.
        File dbFile = context.getDatabasePath(name);
        boolean removed = false;
        try {
            removed = dbFile.delete();
        } catch (SecurityException e) {
            log.error("Encountered an exception when attempting to delete database {}\n{}", name, e);
        } finally {
            log.trace("Deleting database {} was {}successful.", name, (removed) ? "" : "NOT " );
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        log.debug("Configuring database for {}", name);
        schema.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        log.debug("Creating database tables for {}", name);
        schema.onCreate(db);
        // The listener is optional and is notified only on first creation, not on later opens or
        // upgrades.
        if (listener != null) {
            listener.onDatabaseCreated();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        log.debug("Dropping database tables for {}", name);
        // The old and new version numbers are not passed on, so the schema must handle any upgrade
        // from the database alone.
        schema.onUpgrade(db);
    }

    interface Listener {
        void onDatabaseCreated();
    }

    static class Builder {
        protected Context context;
        protected DatabaseSchema schema;
        protected String name;
        protected SQLiteDatabaseHook hook;

        DatabaseOpenHelper build() {
            // context, schema and name must be set; the hook may stay null.
            Arguments.checkNotNull(context);
            Arguments.checkNotNull(schema);
            Arguments.checkNotNull(name);

            return new DatabaseOpenHelper(Builder.this);
        }

        Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        Builder setSchema(DatabaseSchema schema) {
            this.schema = schema;
            return this;
        }

        Builder setName(String name) {
            this.name = name;
            return this;
        }

        Builder setHook(SQLiteDatabaseHook hook) {
            this.hook = hook;
            return this;
        }
    }
}
