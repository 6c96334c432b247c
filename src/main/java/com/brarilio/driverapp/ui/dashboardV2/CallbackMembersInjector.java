/*
 * Sets the viewModelFactory field of a ConfirmStartingPointChangeDialog by direct assignment from
 * a static method, replacing any earlier value.
 */
package com.brarilio.driverapp.ui.dashboardV2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CallbackMembersInjector {
    public static void injectCallback(ConfirmStartingPointChangeDialog instance, ViewModelFactory<DashboardViewModel> callback) {
        instance.viewModelFactory = callback;
    }
}
