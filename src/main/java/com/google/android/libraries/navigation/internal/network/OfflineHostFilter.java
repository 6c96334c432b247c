/*
 * Holds a SessionRecorder next to a pattern for "offline-maps" or "storage.googleapis.com"; flag 2
 * makes the pattern ignore case.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

import java.util.regex.Pattern;

public final class OfflineHostFilter {
    private static final Pattern OFFLINE_HOST_PATTERN = Pattern.compile("(offline-maps|storage.googleapis.com)", 2);
    private final SessionRecorder sessionRecorder;

    OfflineHostFilter(SessionRecorder sessionRecorder) {
        this.sessionRecorder = sessionRecorder;
    }
}
