/*
 * Immutable triple of timestamp, value and quality; SensorController.onReading forwards only value
 * to the listener.
 */
package com.google.android.libraries.navigation.internal.location3;

public final class SensorReading {
    public final long timestamp;
    public final float value;
    public final float quality;

    public SensorReading(long timestamp, float value, float quality) {
        this.timestamp = timestamp;
        this.value = value;
        this.quality = quality;
    }
}
