/*
 * Manages one SQLCipher database. Its file name and keystore alias are a SHA-1 hash of the schema
 * name plus a device-derived name. Its password comes from the encryption manager's sign call on
 * that alias and name, falling back to the name itself. SharedPreferences keeps a key for each
 * created database, which lets removeOtherDatabases find and delete every recorded file, its
 * preference entry and its keystore key. Opening goes through the main helper; if SQLCipher
 * throws, a second helper with the migration hook is built and used instead.
 */
package com.salesforce.android.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.encryption.EncryptionManager;
import com.salesforce.android.service.common.utilities.text.Hashes;
import com.salesforce.android.service.common.utilities.internal.device.DeviceInfo;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

class EncryptedDatabase implements DatabaseOpenHelper.Listener {
    private static final Logger log = LoggerFactory.getLogger(EncryptedDatabase.class);

    private final DatabaseOpenHelper helper;
    private final DatabaseOpenHelper.Builder helperBuilder;
    private final EncryptionManager keyStore;
    private final SharedPreferences preferences;

    /**
     * Holds the full name before hashing, which is used as the password when the keystore fails.
     */
    final String fallbackPassword;
    final String keyAlias;

    private final SQLiteDatabaseHook hook;

    protected EncryptedDatabase(Builder builder) {
        helper = builder.helper;
        helperBuilder = builder.helperBuilder;
        keyStore = builder.keyStore;
        preferences = builder.preferences;
        fallbackPassword = builder.fullName;
        keyAlias = builder.keyAlias;
        hook = builder.hook;
        // Registering here lets the helper report first-time creation back to onDatabaseCreated.
        helper.setListener(this);
    }

    private void removeDatabase(DatabaseOpenHelper dbHelper, String aliasName) {
        dbHelper.deleteDatabase();
        // deleteDatabase swallows a SecurityException, so the preference entry and key are removed
        // even when the file could not be deleted.
        preferences.edit().remove(aliasName).apply();

        // Remove the alias key from the keystore
        if(keyStore.removeKey(aliasName)) {
            log.trace( "Secret key for {} has been removed from the KeyStore", aliasName);
        }
    }

    private Set<String> getStoredKeyNames() {
        Map<String, ?> map = preferences.getAll();
        return map.keySet();
    }

    private String getPassword() {
        String password;
        try {
            // Use keyStore otherwise provided password if a issue occurs.
            password = keyStore.sign(keyAlias, fallbackPassword);
        } catch (Exception e) {
            log.warn("Encountered an exception when obtaining database password from keystore\n{}", e);
            // Example: with no name set and device id D, a keystore failure makes the password D
            // itself.
            password = fallbackPassword;
        }
        return password;
    }

    @Override
    public void onDatabaseCreated() {
        // Remember the key alias so the database can be found and removed later.
        preferences.edit().putInt(keyAlias, 0).apply();
    }

    public void removeOtherDatabases() {
        // Delete every stored database, the current one included
        Iterator<String> iterator = getStoredKeyNames().iterator();
        String storedKeyAlias;

        while (iterator.hasNext()) {
            storedKeyAlias = iterator.next();

            // keyAlias is the hashed alias of the current database, which already has a helper
            if (storedKeyAlias.equals(keyAlias)) {
                removeDatabase(helper, keyAlias);
            } else {
                // Build a helper for the stored key alias
                helperBuilder.setName(storedKeyAlias);
                // The shared helper builder keeps this name afterwards; openDatabase sets keyAlias
                // again before its own retry build.
                DatabaseOpenHelper databaseOpenHelper = helperBuilder.build();

                removeDatabase(databaseOpenHelper, storedKeyAlias);
            }
        }

    }

    public SQLiteDatabase openDatabase() {
        try {
            // The main helper was built before any hook was set on the shared builder, so the
            // migration hook only applies on the retry path below.
            return helper.getWritableDatabase(getPassword());
        } catch (SQLException ex) {
            // Retry with the configured hook, which migrates the cipher by default.
            log.info("Encountered an exception when getting database. Attempting db migration");
            helperBuilder.setHook(hook);
            helperBuilder.setName(keyAlias);

            // The retry helper is not stored, so the next call again tries the main helper first,
            // and the password is computed again for this attempt.
            return helperBuilder.build().getWritableDatabase(getPassword());
        }
    }

    static class Builder {
        protected String keyAlias;
        protected String fullName;
        protected DatabaseSchema schema;
        protected DatabaseOpenHelper helper;
        protected DatabaseOpenHelper.Builder helperBuilder;
        protected String name;
        protected EncryptionManager keyStore;
        protected SharedPreferences preferences;
        protected Context context;
        protected String databaseName;
        protected SQLiteDatabaseHook hook;

        public EncryptedDatabase build() {
            Arguments.checkNotNull(context);
            // context and schema must be set; every other unset field gets a default.
            Arguments.checkNotNull(schema);

            // The default hook is CipherMigrationHook; it is stored for openDatabase's retry, not
            // given to the main helper.
            if (hook == null) {
                hook = new CipherMigrationHook();
            }

            if (databaseName == null) {
                DeviceInfo.Builder deviceInfoBuilder = new DeviceInfo.Builder();
                deviceInfoBuilder.setContext(context);
                databaseName = deviceInfoBuilder.build().getDeviceId();
            }

            // databaseName defaults to the device id. Example: name "chat" and device id D give
            // fullName "chatD" and keyAlias sha1(schemaName + "chatD"); with no name, fullName is
            // just D.
            if (name == null) {
                fullName = databaseName;
            } else {
                fullName = name + databaseName;
            }

            keyAlias = Hashes.sha1(schema.getName() + fullName);

            if (this.helperBuilder == null) {
                helperBuilder = new DatabaseOpenHelper.Builder().setContext(context).setSchema(schema);
            }

            if (helper == null) {
                // The hashed alias doubles as the database file name, matching the preference key
                // written in onDatabaseCreated.
                helperBuilder.setName(keyAlias);
                helper = helperBuilder.build();
            }

            if (keyStore  == null) {
                keyStore = new EncryptionManager(context);
            }

            if (preferences == null) {
                // Private to the app; this file holds only aliases.
                preferences = context.getSharedPreferences("com.salesforce.android.database", Context.MODE_PRIVATE);
            }

            return new EncryptedDatabase(this);
        }

        Builder setSchema(DatabaseSchema schema) {
            this.schema = schema;
            return this;
        }

        Builder setName(String name) {
            this.name = name;
            return this;
        }

        Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }


}
