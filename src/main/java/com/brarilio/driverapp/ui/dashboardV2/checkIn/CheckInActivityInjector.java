/*
 * Static setters that hand CheckInActivity its adapter and its view-model factory by writing
 * straight to the activity's fields, so those fields must stay non-private.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckInActivityInjector {
    public static void injectPresenter(CheckInActivity instance, CheckInAdapter presenter) {
        instance.adapter = presenter;
    }

    public static void injectViewModelFactory(CheckInActivity instance, ViewModelFactory<CheckInViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
