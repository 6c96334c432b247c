package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter;

/**
 * Setters for the two package-private fields of DashNowFragment. The factory is typed for
 * CheckInPresenter, which is the view model the fragment requests in onCreate.
 */
public final class DashNowFragmentInjector {
    public static void injectViewModelFactory(DashNowFragment instance, ViewModelFactory<CheckInPresenter> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenter(DashNowFragment instance, DashNowPresenter presenter) {
        instance.presenter = presenter;
    }
}
