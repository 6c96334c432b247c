/*
 * Sets a DashboardScreen's presenter field to the given EarlyAccessPresenter, with no checks.
 */
package com.brarilio.driverapp.ui.schedule.injection;

public final class ScheduleMembersInjector {
    public static void injectDependency(DashboardScreen dashboardScreen, EarlyAccessPresenter presenter) {
        dashboardScreen.presenter  = presenter;
    }
}
