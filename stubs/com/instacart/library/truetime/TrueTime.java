// Stand-in for TrueTime (not served): whether TrueTimeRx has answered once, and the time it answered
// carried forward by the device's uptime since.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.util.Date;

public class TrueTime {
    static volatile boolean initialized;
    static volatile long syncedTime;
    static volatile long syncedUptime;

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime was not initialized");
        }
        return new Date(syncedTime + SystemClock.elapsedRealtime() - syncedUptime);
    }
}
