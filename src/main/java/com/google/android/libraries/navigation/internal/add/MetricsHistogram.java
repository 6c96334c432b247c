/*
 * Enumerates five metrics histograms numbered 0 to 4. forNumber maps a number back to its
 * constant, and validator exposes a shared HistogramValidator that accepts exactly those numbers.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum MetricsHistogram implements bb {
    UNKNOWN_METRICS_HISTOGRAM(0),
    NAVIGATION_INERTIAL_HEADING_EVENTS(1),
    NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES(2),
    NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES(3),
    NAVIGATION_LOCATION_PIPELINE_RESULTS(4);

    private final int number;

    MetricsHistogram(int value) {
        this.number = value;
    }

    /**
     * Returns the same singleton on every call; NavigationMetrics.Counters places it in the array
     * it hands to at.a.
     */
    public static bd validator() {
        return HistogramValidator.INSTANCE;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + a() + " name=" + name() + '>';
    }

    /**
     * Numbers outside 0 to 4 return null instead of throwing, so callers must check. For example,
     * forNumber(4) gives NAVIGATION_LOCATION_PIPELINE_RESULTS and forNumber(5) gives null.
     */
    public static MetricsHistogram forNumber(int value) {
        if (value == 0) {
            return UNKNOWN_METRICS_HISTOGRAM;
        }
        if (value == 1) {
            return NAVIGATION_INERTIAL_HEADING_EVENTS;
        }
        if (value == 2) {
            return NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES;
        }
        if (value == 3) {
            return NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES;
        }
        if (value != 4) {
            return null;
        }
        return NAVIGATION_LOCATION_PIPELINE_RESULTS;
    }
}
