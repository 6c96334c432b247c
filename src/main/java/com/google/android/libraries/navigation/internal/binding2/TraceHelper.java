/*
 * Wraps android.os.Trace so that sections are opened and closed only on API level 18 or later, and
 * only when DebugFlags.systemTraceEnabled is set.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.os.Build;
import android.os.Trace;

import com.google.android.libraries.navigation.internal.base.StringUtil;

final class TraceHelper {
    TraceHelper() {
    }

    static boolean isTracing() {
        return Build.VERSION.SDK_INT >= 18 && DebugFlags.systemTraceEnabled;
    }

    static void endTrace() {
        if (isTracing()) {
            Trace.endSection();
        }
    }

    static void beginTrace(String sectionName) {
        if (isTracing()) {
            // Trace section names may not exceed 127 characters.
            Trace.beginSection(StringUtil.truncate(sectionName, 127));
        }
    }

    static String getTraceName(Object object) {
        String name = object.getClass().getName();
        // Removes the first 23 characters, the length of the checked prefix. For example, a name
        // that continues with ".foo.Bar" after that prefix becomes ".foo.Bar".
        if (isTracing() && name.startsWith("com.google.android.apps")) {
            return name.substring(23);
        }
        return name;
    }
}
