/*
 * Ends an indicator's animation first, then stops its pulse.
 */
package com.google.android.libraries.navigation.internal.puck;

public class TrackerLifecycle {

    public static void releaseAll(LocationIndicator indicator) {
        indicator.finishAnimation();
        indicator.stopPulse();
    }
}
