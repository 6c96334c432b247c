/*
 * Wraps the module's presenter method in a null check, so the component never hands a null
 * presenter to the dialog.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.delivery.NearbyStoreSource;

import dagger.internal.Preconditions;


public final class DriveIntroModule_ProvidePresenterFactory {
    public static DriveIntroPresenter providePresenter(
            DriveIntroModule instance, NearbyStoreSource nearbyStoreSource) {
        DriveIntroPresenter presenter = instance.providePresenter(nearbyStoreSource);
        // If the module returns null, this throws NullPointerException with the message shown.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
