/*
 * Reports compass accuracy and the active orientation source through a recorder looked up from
 * sensorRegistry by qk.s keys. Accuracy codes go under aL and OrientationSource codes under aK.
 * With a null recorder every method does nothing.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.b;

public final class CompassModeController {
    private final com.google.android.libraries.navigation.internal.qj.c sensorRegistry;
    private final com.google.android.libraries.navigation.internal.tj.a settings;

    public CompassModeController(com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            com.google.android.libraries.navigation.internal.tj.a settings) {
        this.sensorRegistry = sessionRecorder;
        this.settings = settings;
    }

    public final void setAccuracy(int i) {
        b sessionRecorder = this.sensorRegistry;
        if (sessionRecorder != null) {
            ((ai) sessionRecorder.a(com.google.android.libraries.navigation.internal.qk.s.aL)).a(toAccuracyLevel(i));
        }
    }

    /**
     * Sends code 0, while enableGpsBearing sends 1 under the same aK key, so the two calls report
     * alternatives for one value.
     */
    public final void enableCompassOrientation() {
        b sessionRecorder = this.sensorRegistry;
        if (sessionRecorder != null) {
            ((ai) sessionRecorder.a(com.google.android.libraries.navigation.internal.qk.s.aK)).a(OrientationSource.COMPASS_ORIENTATION.value);
        }
    }

    public final void enableGpsBearing() {
        b sessionRecorder = this.sensorRegistry;
        if (sessionRecorder != null) {
            ((ai) sessionRecorder.a(com.google.android.libraries.navigation.internal.qk.s.aK)).a(OrientationSource.GPS_BEARING.value);
        }
    }

    /**
     * Inputs 0 to 4 rise from UNRELIABLE to PRECISE, but the returned codes follow AccuracyLevel's
     * own numbering. So 3 becomes HIGH with value 0, and 0 becomes UNRELIABLE with value 3. Any
     * other input, negatives included, yields UNKNOWN, value 4.
     */
    private static int toAccuracyLevel(int i) {
        switch (i) {
            case 0:
                return AccuracyLevel.UNRELIABLE.value;
            case 1:
                return AccuracyLevel.LOW.value;
            case 2:
                return AccuracyLevel.MEDIUM.value;
            case 3:
                return AccuracyLevel.HIGH.value;
            case 4:
                return AccuracyLevel.PRECISE.value;
            default:
                return AccuracyLevel.UNKNOWN.value;
        }
    }
}
