package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;

import java.util.concurrent.TimeUnit;

/** Decides if a navigation ping is needed. */
public final class LocationThrottle {
    private GmmLocation lastLocation;
    private boolean lastUrgent;

    /** Clears the stored location and mode. */
    public final void reset() {
        lastLocation = null;
        lastUrgent = false;
    }

    /**
     * Determines if a new navigation ping is needed. Stores the given state and returns false if
     * there is no stored location, the location moved more than 50 meters, or the mode became
     * urgent.
     *
     * @param latest Latest location update.
     * @param isFreeNav The current mode.
     */
    final boolean shouldRefresh(GmmLocation latest, boolean isFreeNav) {
        // The first call, a move of more than 50 m, or a switch into free-nav mode stores the
        // state and returns false.
        if (lastLocation == null
                || lastLocation.distanceTo(latest) > 50.0f
                || (isFreeNav && !lastUrgent)) {
            lastLocation = latest;
            lastUrgent = isFreeNav;
            return false;
        }

        // Check how long it's been since the last ping, and throttle accordingly.
        long dtUs = latest.relativeTimeNanos - lastLocation.relativeTimeNanos;
        // TimeUnit.convert truncates, so with the 60 s interval a converted 59.9 s still gives 0 +
        // 59 = 59 and returns false.
        long dtS = TimeUnit.SECONDS.convert(dtUs, TimeUnit.MILLISECONDS);
        // lastLocation changes only in the branch above, so elapsed time keeps growing from that
        // stored fix.
        long throttleIntervalS = lastUrgent ? 60 : 600;

        return dtS >= throttleIntervalS;
    }
}
