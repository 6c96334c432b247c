/*
 * Throttles config-update notifications per integer id. On each refresh(n) call it sends
 * ConfigUpdate.of(n) to the sink only if n was never notified or its last notification is more
 * than twelve hours old.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.updates.ConfigUpdate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RefreshThrottle {
    private final ConfigListener sink;
    private final Clock clock;

    /**
     * Maps each id to the clock time of its last notification. Entries are only added or
     * overwritten, never removed.
     */
    private final Map<Integer, Long> lastRefreshTimes = new HashMap();

    public RefreshThrottle(final ConfigListener sink, final Clock clock) {
        this.sink = sink;
        this.clock = clock;
    }

    public final void refresh(final int n) {
        final long epochMillis = this.clock.currentTimeMillis();
        Long lastRefresh;
        long ageMillis;
        // A missing or null entry counts as infinitely old, so the first refresh for an id always
        // notifies.
        if (!this.lastRefreshTimes.containsKey(n) || (lastRefresh = this.lastRefreshTimes.get(n)) == null) {
            ageMillis = Long.MAX_VALUE;
        }
        else {
            // Example: last notification at 0 and now 43,200,000 ms gives exactly twelve hours,
            // which does not notify. One millisecond later it does. If the clock moved backwards,
            // the age is negative and no notification is sent.
            ageMillis = epochMillis - lastRefresh;
        }
        // Notify at most once every twelve hours per id.
        if (ageMillis > TimeUnit.HOURS.toMillis(12L)) {
            this.sink.onUpdate(ConfigUpdate.of(n));
            // The time is recorded only when a notification is sent. The window therefore runs
            // from the last notification, not from the last call.
            this.lastRefreshTimes.put(n, epochMillis);
        }
    }
}
