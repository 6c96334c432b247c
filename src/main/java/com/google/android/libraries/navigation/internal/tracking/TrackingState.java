/*
 * Carries one TrackingMode in a final field, set once at construction without checks.
 */
package com.google.android.libraries.navigation.internal.tracking;

@com.google.android.libraries.navigation.internal.scope.ScopeMarker
public class TrackingState {
    public final TrackingMode mode;

    public TrackingState(TrackingMode mode) {
        this.mode = mode;
    }
}
