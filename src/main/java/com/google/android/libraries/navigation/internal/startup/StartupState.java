/*
 * A process-wide mutable startup record shared through INSTANCE. Its fields are volatile or final
 * so that other threads can read them without locking.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.eventbus2.LogTag;

public final class StartupState {
    public static final StartupState INSTANCE = new StartupState();
    public final StartupEventTimes eventTimes;
    public final TimestampHolder firstTimestamp;
    public volatile long firstFrameTimeMillis;
    public volatile boolean initialized;
    public volatile long lastEventTimeMillis;
    public final TimestampHolder lastTimestamp;
    public volatile LogTag metricConfig;
    /**
     * StartupTracer treats a startTimeMillis of zero or less as unset and then reports nothing.
     */
    public volatile long startTimeMillis;

    StartupState() {
        this.eventTimes = new StartupEventTimes();
        this.firstTimestamp = new TimestampHolder();
        this.lastTimestamp = new TimestampHolder();
    }
}
