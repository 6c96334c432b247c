/*
 * Lists eight trip pattern choices numbered 0 to 7, converts numbers back to constants and
 * supplies TripPatternVerifier for checking raw numbers.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum TripPattern implements bb {
    SERVER_DEFINED(0),
    HIGHEST_SCORING(1),
    TYPICAL_PATTERNS(2),
    LEAVING_NOW_PATTERNS(3),
    SCHEDULE_EXPLORATION(4),
    LAST_AVAILABLE(5),
    GROUP_FREQUENT_TRIPS(6),
    ALL_DEPARTURES_FOR_ROUTE(7);

    /**
     * Numbers run from 0 to 7 in declaration order, so each value equals its ordinal; inserting a
     * constant in the middle of the list would break that.
     */
    public final int value;

    TripPattern(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }

    /**
     * Any number outside 0 to 7, such as 8 or -1, falls to default and returns null.
     */
    public static TripPattern forNumber(int i) {
        switch (i) {
            case 0:
                return SERVER_DEFINED;
            case 1:
                return HIGHEST_SCORING;
            case 2:
                return TYPICAL_PATTERNS;
            case 3:
                return LEAVING_NOW_PATTERNS;
            case 4:
                return SCHEDULE_EXPLORATION;
            case 5:
                return LAST_AVAILABLE;
            case 6:
                return GROUP_FREQUENT_TRIPS;
            case 7:
                return ALL_DEPARTURES_FOR_ROUTE;
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        // Prints the class name and hex identity hash, then for example number=5
        // name=LAST_AVAILABLE.
        return "<" + TripPattern.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
        return TripPatternVerifier.INSTANCE;
    }
}
