/*
 * Supplies a TrackingManager from ApiModule.createTrackingConfig; ProvideEventFactory takes this
 * type as its third dependency.
 */
package com.brarilio.driverapp;

import com.brarilio.android.tracking.TrackingManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTrackerFactory implements Provider<TrackingManager> {
    private final ApiModule module;

    public ProvideTrackerFactory(ApiModule module) {
        this.module = module;
    }

    public static ProvideTrackerFactory create(ApiModule module) {
        return new ProvideTrackerFactory(module);
    }

    public static TrackingManager provideTracker(ApiModule module) {
        // Throws NullPointerException with the given message when createTrackingConfig returns
        // null.
        return Preconditions.checkNotNull(module.createTrackingConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackingManager get() {
        return provideTracker(this.module);
    }
}
