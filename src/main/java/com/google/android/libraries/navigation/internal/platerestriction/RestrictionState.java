/*
 * Immutable result of one check: whether a day or month boundary has passed since the stored time,
 * plus the time that was read.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

public final class RestrictionState {
    public final long timestamp;
    public final boolean isNewDay;
    public final boolean isNewMonth;

    RestrictionState(boolean isNewDay, boolean isNewMonth, long timestamp) {
        this.isNewDay = isNewDay;
        this.isNewMonth = isNewMonth;
        this.timestamp = timestamp;
    }
}
