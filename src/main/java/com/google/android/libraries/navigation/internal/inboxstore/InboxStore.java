package com.google.android.libraries.navigation.internal.inboxstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.libraries.navigation.internal.aax.be;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.chimesettings.c;
import com.google.android.libraries.navigation.internal.chimesettings.d;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.kw;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@Instrumented
public class InboxStore implements d {
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
        com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/kq/d");

    static {
        TimeUnit.MINUTES.toMillis(1L);
        TimeUnit.DAYS.toMillis(28L);
    }

    private static final ew<String> BASE_COLUMNS = ew.a("id", "account_id", "read_state", "timestamp_ms", "proto");
    private static final ew<String> TRAY_COLUMNS =
        (ew<String>) ((ey<String>) ((ey<String>) new ey<String>().a(BASE_COLUMNS)).b("system_tray_id")).a();
    public static final eg<Integer, ew<String>> COLUMNS_BY_VERSION =
        eg.a(1, BASE_COLUMNS, 2, TRAY_COLUMNS);

    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ek.a> accountProvider;
    private final f_2 flagger;
    private final c listener;
    private final Executor executor;
    public DatabaseHelper helper;

    InboxStore(com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ek.a> accountProvider,
                Context context,
                com.google.android.libraries.navigation.internal.tj.a clock,
                f_2 flagger,
                com.google.android.libraries.navigation.internal.kb.b botguardClient,
                c statusListener,
                com.google.android.libraries.navigation.internal.dq.b appResources,
                com.google.android.libraries.navigation.internal.afr.a<Object> navigationStateProvider,
                com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.kn.b> botguardProvider,
                InboxWorker inboxWorker,
                com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.kt.f_2> contextProviderProvider,
                Executor executor,
                com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ku.b> flagManagerProvider) {
        this.accountProvider = accountProvider;
        this.flagger = flagger;
        this.listener = statusListener;
        this.executor = be.a(executor);
        this.helper = new DatabaseHelper(context, appResources);
    }

    private synchronized void closeHelper() {
        this.helper.close();
    }

    private SQLiteDatabase openWritable() {
        return openDatabase(new WriteDatabaseCallable(this));
    }

    private SQLiteDatabase openReadable() {
        return openDatabase(new ReadDatabaseCallable(this));
    }

    private String getAccountId() {
        com.google.android.libraries.navigation.internal.mj.b accountId = this.accountProvider.a().b();
        if (!accountId.c()) {
            return null;
        }
        return accountId.b();
    }

    @Override
    public final synchronized void a(int statusCode, String trayId) {
        this.executor.execute(() -> {
            SQLiteDatabase db = openWritable();
            if (db == null) {
                return;
            }
            String key = formatKey(statusCode, ai.b(trayId));
            List<com.google.android.libraries.navigation.internal.ko.a> stateMessages = queryByTrayId(db, key);
            List<String> unreadIds = filterUnread(stateMessages);
            try {
                db.beginTransaction();
                markRead(db, unreadIds);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                onReadStateChanged(hasUnreadNotifications());
                closeHelper();
            }
        });
    }

    private synchronized boolean hasUnreadNotifications() {
        aq.UI_THREAD.a(false);
        String accountId = getAccountId();
        if (accountId == null) {
            return false;
        }
        SQLiteDatabase db = openReadable();
        if (db == null) {
            return false;
        }
        String[] columns = {"read_state"};
        String[] selectionArgs = {accountId, Integer.toString(1)};
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query("inboxNotifications", columns, "account_id = ? AND read_state = ?", selectionArgs, null, null, null, "1");
        } else {
            cursor = SQLiteInstrumentation.query(db, "inboxNotifications", columns, "account_id = ? AND read_state = ?", selectionArgs, null, null, null, "1");
        }
        try {
            boolean hasUnread = cursor.moveToFirst();
            if (!hasUnread) {
                return false;
            }
        } finally {
            cursor.close();
            closeHelper();
        }
        return true;
    }

    private static SQLiteDatabase openDatabase(Callable<SQLiteDatabase> callable) {
        try {
            SQLiteDatabase result = callable.call();
            return result;
        } catch (Exception e) {
            n_2.a(LOGGER, new RuntimeException(e), "Unable to retrieve database.");
            return null;
        }
    }

    private static void markRead(SQLiteDatabase db, List<String> ids) {
        ContentValues values = new ContentValues();
        values.put("read_state", Integer.valueOf(2));
        for (String id : ids) {
            markOneRead(db, values, id);
            String[] whereArgs = {id};
            if (!(db instanceof SQLiteDatabase)) {
                db.update("inboxNotifications", values, "id = ? ", whereArgs);
            } else {
                SQLiteInstrumentation.update(db, "inboxNotifications", values, "id = ? ", whereArgs);
            }
        }
    }

    private static void markOneRead(SQLiteDatabase db, ContentValues values, String id) {
        String[] columns = {"proto"};
        String[] selectionArgs = {id};
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query("inboxNotifications", columns, "id = ? ", selectionArgs, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(db, "inboxNotifications", columns, "id = ? ", selectionArgs, null, null, null);
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            byte[] blob = cursor.getBlob(0);
            com.google.android.libraries.navigation.internal.ko.a message = (com.google.android.libraries.navigation.internal.ko.a)
                com.google.android.libraries.navigation.internal.ov.b.a(blob,
                    (cp) com.google.android.libraries.navigation.internal.ko.a.d.a(at.g_2.g, null));
            if (message == null) {
                return;
            }
            at.b builder = (com.google.android.libraries.navigation.internal.ko.a.a_2)
                com.google.android.libraries.navigation.internal.ko.a.d.a(message);
            com.google.android.libraries.navigation.internal.ko.c readState = com.google.android.libraries.navigation.internal.ko.c.READ;
            // Copy the message before modifying it if the builder was already built.
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.ko.a instance = (com.google.android.libraries.navigation.internal.ko.a) builder.b_4;
            instance.c_3 = readState.d;
            instance.a_6 |= 0x20;
            values.put("proto", ((com.google.android.libraries.navigation.internal.ko.a) (at) builder.t()).o());
        } finally {
            cursor.close();
        }
    }

    private static List<String> filterUnread(List<com.google.android.libraries.navigation.internal.ko.a> messages) {
        List<String> result = new ArrayList<>();
        for (com.google.android.libraries.navigation.internal.ko.a message : messages) {
            com.google.android.libraries.navigation.internal.ko.c state = com.google.android.libraries.navigation.internal.ko.c.a(message.c_3);
            if (state == null) {
                state = com.google.android.libraries.navigation.internal.ko.c.NOTIFICATION_STATE_UNSPECIFIED;
            }
            if (state == com.google.android.libraries.navigation.internal.ko.c.UNREAD) {
                result.add(message.b);
            }
        }
        return result;
    }

    private static void parseRow(Cursor cursor, List<com.google.android.libraries.navigation.internal.ko.a> results) {
        byte[] blob = cursor.getBlob(0);
        com.google.android.libraries.navigation.internal.ko.a message = (com.google.android.libraries.navigation.internal.ko.a)
            com.google.android.libraries.navigation.internal.ov.b.a(blob,
                (cp) com.google.android.libraries.navigation.internal.ko.a.d.a(at.g_2.g, null));
        if (message != null) {
            results.add(message);
        } else {
            new ArrayList<>().add("message=gmm.InboxNotification");
        }
    }

    private static synchronized List<com.google.android.libraries.navigation.internal.ko.a> queryByTrayId(SQLiteDatabase db, String trayId) {
        String[] columns = {"proto"};
        String[] selectionArgs = {trayId};
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query("inboxNotifications", columns, "system_tray_id = ? ", selectionArgs, null, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(db, "inboxNotifications", columns, "system_tray_id = ? ", selectionArgs, null, null, null, null);
        }
        List<com.google.android.libraries.navigation.internal.ko.a> results = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                parseRow(cursor, results);
            }
        } finally {
            cursor.close();
        }
        return results;
    }

    static Set<String> getColumns(SQLiteDatabase db) {
        ey<String> builder = new ey<>();
        String sql = "PRAGMA table_info(inboxNotifications)";
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
        }
        while (cursor != null && cursor.moveToNext()) {
            builder.b(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return (ew<String>) builder.a();
    }

    private static String formatKey(long timestamp, String trayId) {
        return String.format("%s|%s", Long.valueOf(timestamp), trayId);
    }

    private final void onReadStateChanged(boolean hasUnread) {
        this.flagger.a(com.google.android.libraries.navigation.internal.od.g_2.cI, this.accountProvider.a().b(), hasUnread);
        this.listener.a(hasUnread);
    }

    @Instrumented
    static final class DatabaseHelper extends com.google.android.libraries.navigation.internal.oh.a {
        public DatabaseHelper(Context context, com.google.android.libraries.navigation.internal.dq.b config) {
            super(context, config, "inbox_notifications.db", null, 2);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            String sql = "create table inboxNotifications(id text not null PRIMARY KEY, system_tray_id text not null, account_id text not null, read_state integer not null, timestamp_ms bigint not null, proto blob not null)";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            } else {
                SQLiteInstrumentation.execSQL(db, sql);
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (newVersion <= oldVersion) {
                return;
            }
            ew<String> newColumns = COLUMNS_BY_VERSION.get(newVersion);
            ew<String> oldColumns = COLUMNS_BY_VERSION.get(oldVersion);
            if (oldColumns == null) {
                throw new RuntimeException(String.format("Missing documented columns for old database version %s, please add the old columns to DATABASE_COLUMN_BY_VERSION", newVersion));
            }
            if (newColumns == null) {
                throw new RuntimeException(String.format("Missing documented columns for new database version %s, please add the new columns to DATABASE_COLUMN_BY_VERSION", newVersion));
            }
            Set<String> existingColumns = getColumns(db);
            for (String column : kw.b(newColumns, oldColumns)) {
                if (!existingColumns.contains(column)) {
                    String sql = "ALTER TABLE inboxNotifications ADD " + column + " TEXT";
                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL(sql);
                    } else {
                        SQLiteInstrumentation.execSQL(db, sql);
                    }
                }
            }
        }
    }
}
