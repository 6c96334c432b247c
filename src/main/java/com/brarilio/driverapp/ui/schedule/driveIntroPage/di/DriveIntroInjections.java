/*
 * Static setters that write the navigator and presenter straight into a FindLocalOfficeDialog's
 * package-visible fields.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import com.brarilio.driverapp.util.NavigationLauncher;

public final class DriveIntroInjections {
    public static void injectNavigator(FindLocalOfficeDialog instance, NavigationLauncher navigator) {
        instance.navigator = navigator;
    }

    /**
     * The presenter arrives as Object and is cast, so any other type fails here with
     * ClassCastException.
     */
    public static void injectPresenter(FindLocalOfficeDialog instance, Object presenter) {
        instance.presenter = (DriveIntroPresenter) presenter;
    }
}
