package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.delivery.NearbyStoreSource;

import h.b.b;

import k.a.a;

public final class DriveIntroModule_ProvidePresenterFactory
        implements a {
    /**
     * Static helper the component calls directly. It delegates to the module, so each call yields
     * a new presenter.
     */
    public static DriveIntroPresenter providePresenter(
            DriveIntroModule instance, NearbyStoreSource nearbyStoreSource) {
        DriveIntroPresenter presenter = instance.providePresenter(nearbyStoreSource);
        b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
