/*
 * Reports a crash in two steps: it writes a text report to the Android DropBox and forwards the
 * throwable to a pv.m_2 reporter, then calls tz.b.a with the stored context. The instance made
 * most recently by create is kept in a static field, so the static report method can reach it.
 * Until create has run, report does nothing. Both a(Throwable) and a(String, ms.a) are empty.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;
import android.os.Build;
import android.os.DropBoxManager;
import android.util.Log;

public class CrashReporter implements com.google.android.libraries.navigation.internal.ms.c {
    private static final String TAG = "a";
    /**
     * Set only by create. Each call to create replaces it, so later report calls go to the newest
     * reporter.
     */
    private static CrashReporter instance;
    private final Context context;
    private final com.google.android.libraries.navigation.internal.pv.m_2 reporter;

    private CrashReporter(Context context, com.google.android.libraries.navigation.internal.pv.m_2 reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public final void a(Throwable e) {
    }

    @Override
    public final void b(Throwable e) {
        // DropBox is written before the reporter is called, and reporter failures are swallowed,
        // so tz.b.a still runs unless the DropBox step itself throws.
        reportCrashes(e);
        com.google.android.libraries.navigation.internal.tz.b.a(this.context);
    }

    // Packs each dotted component of the version into two decimal digits.
    private static long parseVersionCode(String versionName) {
        // Worked example: "2.7.1" goes 0, then 2, then 207, then 20701. A part that is not an
        // integer makes parseInt throw NumberFormatException.
        long code = 0;
        for (String part : versionName.split("\\.")) {
            code = (100 * code) + Integer.parseInt(part);
        }
        return code;
    }

    public static CrashReporter create(Context context, com.google.android.libraries.navigation.internal.pv.m_2 reporter) {
        instance = new CrashReporter(context, reporter);
        return instance;
    }

    public static void report(Throwable e) {
        if (instance != null) {
            instance.b(e);
        }
    }

    private void reportCrashes(Throwable e) {
        writeToDropBox(e);
        sendToReporter(e);
    }

    private void sendToReporter(Throwable e) {
        try {
            // Any Throwable from the reporter is caught and ignored, so a failure here cannot stop
            // the crash handling that follows.
            this.reporter.a(e, true);
        } catch (Throwable th) {
        }
    }

    private void writeToDropBox(Throwable e) {
        DropBoxManager dropBox = (DropBoxManager) this.context.getSystemService("dropbox");
        if (dropBox != null && dropBox.isTagEnabled("system_app_crash")) {
            dropBox.addText("system_app_crash", buildReportText(e));
        }
    }

    private static String buildReportText(Throwable e) {
        String valueOf = String.valueOf(parseVersionCode("2.7.1"));
        return new StringBuilder(1024).append("Package: com.google.android.libraries.navigation").append(" v").append(valueOf).append(" (").append("2.7.1").append(")\n").append("Build: ").append(Build.FINGERPRINT).append("\n").append("\n").append(Log.getStackTraceString(e)).toString();
    }

    @Override
    public final void a(String key, com.google.android.libraries.navigation.internal.ms.a state) {
    }
}
