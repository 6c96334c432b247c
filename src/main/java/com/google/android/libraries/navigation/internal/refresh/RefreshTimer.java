/*
 * A timer type built from a Clock; loading the class converts a sixty-second period to
 * milliseconds.
 */
package com.google.android.libraries.navigation.internal.refresh;

import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

public class RefreshTimer {
    static {
        TimeUnit.SECONDS.toMillis(60L);
    }

    public RefreshTimer(Clock clock) {
    }
}
