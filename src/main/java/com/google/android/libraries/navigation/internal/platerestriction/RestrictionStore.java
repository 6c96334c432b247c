/*
 * Compares the last timestamp saved in preferences with the clock's time to tell callers whether a
 * new calendar day or month has begun, and can save a state's timestamp back. getRestrictionState
 * only reads, so repeated checks compare against the same stored time until setRestrictionState is
 * called.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Calendar;
import java.util.TimeZone;

public final class RestrictionStore {
    private final Clock clock;
    private final PrefStore prefs;

    public RestrictionStore(PrefStore prefs, Clock clock) {
        this.prefs = prefs;
        this.clock = clock;
    }

    public final RestrictionState getRestrictionState() {
        long previousTimestamp = this.prefs.getLong(PrefKey.PLATE_RESTRICTION_TIMESTAMP, 0L);
        long now = this.clock.currentTimeMillis();
        boolean isNewDay = true;
        // A stored 0 means no timestamp yet, which counts as both a new month and a new day.
        boolean isNewMonth = previousTimestamp == 0;
        if (!isNewMonth) {
            // Dates are compared in the Pacific time zone.
            TimeZone timeZone = TimeZone.getTimeZone("America/Los_Angeles");
            Calendar lastCalendar = Calendar.getInstance(timeZone);
            lastCalendar.setTimeInMillis(previousTimestamp);
            Calendar nowCalendar = Calendar.getInstance(timeZone);
            nowCalendar.setTimeInMillis(now);
            // Calendar fields 1 and 2 are year and month. A different year or month marks a new
            // month and leaves isNewDay true.
            isNewMonth = (lastCalendar.get(1) == nowCalendar.get(1) && lastCalendar.get(2) == nowCalendar.get(2)) ? false : true;
            if (!isNewMonth) {
                // Field 5 is the day of the month. Only a matching year, month and day leaves
                // isNewDay false.
                if (lastCalendar.get(5) == nowCalendar.get(5)) {
                    isNewDay = false;
                }
            }
        }
        return new RestrictionState(isNewDay, isNewMonth, now);
    }

    public final void setRestrictionState(RestrictionState state) {
        this.prefs.putLong(PrefKey.PLATE_RESTRICTION_TIMESTAMP, state.timestamp);
    }
}
