/*
 * Immutable pair of a speed and the clock time, in milliseconds, at which SpeedAverager recorded
 * it.
 */
package com.google.android.libraries.navigation.internal.vy;

final class SpeedSample {
    public final float speed;
    public final long timestampMillis;

    SpeedSample(long timestampMillis2, float speed2) {
        this.timestampMillis = timestampMillis2;
        this.speed = speed2;
    }
}
