/*
 * Keeps the view given at construction and pairs it with a nearby-store source whenever a
 * presenter is requested.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.delivery.NearbyStoreSource;

public class DriveIntroModule {

    private final DriveIntroView view;

    public DriveIntroModule(DriveIntroView driveIntroView) {
        this.view = driveIntroView;
    }

    /**
     * Each call makes a new presenter, but every presenter from one module shares the same view.
     */
    DriveIntroPresenter providePresenter(NearbyStoreSource nearbyStoreSource) {
        return new DriveIntroPresenterImpl(view, nearbyStoreSource);
    }
}
