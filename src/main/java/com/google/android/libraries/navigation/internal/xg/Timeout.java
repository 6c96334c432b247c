/*
 * Represents a deadline as a duration in milliseconds plus the uptime at creation. fromIntent
 * picks the duration, and create stamps the start through TimeoutBuilderImpl.
 */
package com.google.android.libraries.navigation.internal.xg;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.zt.ak;

public abstract class Timeout {
    Timeout() {}

    abstract Long getValue();

    abstract long getStartTime();

    private static Timeout create(long timeoutMs) {
        ak.a(timeoutMs >= 0);
        return new TimeoutBuilderImpl().setValue(Long.valueOf(timeoutMs)).setStartTime(SystemClock.uptimeMillis()).build();
    }

    /**
     * A null intent fails the ak.a check. For example, flags 0x10000001 mask to 0x10000000, which
     * is greater than 0, giving 8500 ms; flags 0 give 58500 ms.
     */
    public static Timeout fromIntent(Intent intent) {
        ak.a(intent != null);
        // Intents carrying flag 0x10000000 get the shorter timeout.
        return create((intent.getFlags() & 268435456) > 0 ? 8500L : 58500L);
    }
}
