/*
 * Static helpers that judge o_2 location values by age: isStaleBy compares a location's timestamp
 * plus a maximum age against a clock reading, and newer picks the more recent of two values. Both
 * use the c() timestamp when b() holds (for both values in newer) and the device runs API level 17
 * or later, and otherwise fall back to getTime() guarded by a().
 */
package com.google.android.libraries.navigation.internal.location2;

import android.os.Build;

import com.google.android.libraries.navigation.internal.location2.o_2;
import com.google.android.libraries.navigation.internal.clock.a;

public final class LocationUtil {

    @Deprecated
    public static boolean isOlder(final long time, final long otherTime) {
        return o_2.d_4 + time < otherTime;
    }

    public static boolean isStale(final o_2 locationInfo, final a clock, final long millis) {
        return isStaleBy(locationInfo, o_2.d_4, clock, 0L);
    }

    /**
     * Example on the getTime() path: time 10000, maxAgeMillis 5000, clock.a() 16000 and offset 0
     * give 15000 < 16000, so stale; if a() is false the result is false.
     */
    static boolean isStaleBy(final o_2 locationInfo, final long maxAgeMillis, final a clock, final long offsetMillis) {
        if (locationInfo.b() && Build.VERSION.SDK_INT >= 17) {
            return locationInfo.c() + maxAgeMillis < clock.d() + offsetMillis;
        }
        return locationInfo.a() && locationInfo.getTime() + maxAgeMillis < clock.a() + offsetMillis;
    }

    public static <T extends o_2> T newer(final T first, final T second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Ties keep first, and when neither timestamp pair is usable for both values, first is
        // returned unchanged.
        if (first.b() && second.b() && Build.VERSION.SDK_INT >= 17) {
            if (first.c() < second.c()) {
                return second;
            }
            return first;
        }
        else if (first.a() && second.a()) {
            if (first.getTime() < second.getTime()) {
                return second;
            }
            return first;
        }
        else {
            return first;
        }
    }
}
