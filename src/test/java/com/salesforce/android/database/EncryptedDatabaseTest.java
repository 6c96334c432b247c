/*
 * Tests EncryptedDatabase's open retry and its removal of other databases without a native
 * SQLCipher open. A RecordingHelper is supplied through the builder's helperBuilder, and it logs
 * each open and schema callback into the shared events list. The first test expects a failed open
 * followed by a retry with the same password once a CipherMigrationHook is on the helper builder.
 * The second checks that creation records the key alias, and that removeOtherDatabases deletes the
 * files and the aliases together.
 */
package com.salesforce.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SQLCipher's native library is built for Android's C library and does not load on the JVM, so
 * these tests drive the open, migrate and bookkeeping rules with helpers that stop short of the
 * native open; no encrypted file is actually written here.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The schema and the helper share this list, so opens and schema callbacks can be compared in
     * a single order.
     */
    private final List<String> events = new ArrayList<>();

    private final DatabaseSchema schema = new DatabaseSchema() {
        @Override public void onConfigure(SQLiteDatabase db) { events.add("configure"); }
        @Override public String getName() { return "kb"; }
        @Override public int getVersion() { return 2; }
        @Override public void onCreate(SQLiteDatabase db) { events.add("create"); }
        @Override public void onUpgrade(SQLiteDatabase db) { events.add("upgrade"); }
    };

    /** Records each open; the first helper built without a hook fails like an old cipher file. */
    private class RecordingHelper extends DatabaseOpenHelper {
        final boolean failsToOpen;

        RecordingHelper(DatabaseOpenHelper.Builder builder) {
            super(builder);
            // Fixed at construction: a helper built while its builder has no hook fails every
            // open, and one built after a hook is set succeeds.
            failsToOpen = builder.hook == null;
        }

        @Override
        public synchronized SQLiteDatabase getWritableDatabase(String password) {
            events.add((failsToOpen ? "open-failed:" : "open:") + password);
            if (failsToOpen) {
                throw new SQLException("file is not a database");
            }
            // Success returns null because no database is opened.
            return null;
        }
    }

    private final EncryptedDatabase.Builder builder = new EncryptedDatabase.Builder().setContext(context).setSchema(schema);

    private EncryptedDatabase build() {
        builder.databaseName = "device";
        // The anonymous builder overrides build() so that EncryptedDatabase gets a
        // RecordingHelper. Overriding this package-private method is possible because the test
        // shares the package.
        builder.helperBuilder = new DatabaseOpenHelper.Builder() {
            @Override
            DatabaseOpenHelper build() {
                return new RecordingHelper(this);
            }
        }.setContext(context).setSchema(schema);
        return builder.build();
    }

    @Test
    public void openRetriesOnceWithTheCipherMigrationHookAndTheSamePassword() {
        EncryptedDatabase database = build();
        // The key alias is the SHA-1 of the schema name followed by the database name, here kb
        // then device.
        assertEquals(com.salesforce.android.service.common.utilities.text.Hashes.sha1("kbdevice"), database.keyAlias);

        database.openDatabase();

        assertEquals(2, events.size());
        // The password is cut from the first event after the open-failed: prefix, so the retry has
        // to use the same string.
        String password = events.get(0).substring("open-failed:".length());
        assertEquals("open:" + password, events.get(1));
        // The second open succeeded because its helper came from a builder that had this hook set.
        assertTrue(builder.helperBuilder.hook instanceof CipherMigrationHook);
    }

    @Test
    public void createdDatabasesAreRecordedAndRemovedTogether() throws Exception {
        EncryptedDatabase database = build();
        SharedPreferences aliases = context.getSharedPreferences("com.salesforce.android.database", 0);
        RecordingHelper helper = (RecordingHelper) builder.helper;

        // Schema callbacks are called directly with null databases, and each one reaches the
        // schema. The creation path also records the key alias in the shared preferences.
        helper.onConfigure(null);
        helper.onCreate(null);
        helper.onUpgrade(null, 1, 2);
        assertEquals("[configure, create, upgrade]", events.toString());
        assertTrue(aliases.contains(database.keyAlias));

        // An extra alias, older, with its own file shows that removal covers every recorded alias,
        // the current one included, and deletes both the files and the preference entries.
        aliases.edit().putInt("older", 0).commit();
        File current = context.getDatabasePath(database.keyAlias);
        File older = context.getDatabasePath("older");
        current.getParentFile().mkdirs();
        assertTrue(current.createNewFile());
        assertTrue(older.createNewFile());

        database.removeOtherDatabases();

        assertFalse(current.exists());
        assertFalse(older.exists());
        assertTrue(aliases.getAll().isEmpty());
    }
}
