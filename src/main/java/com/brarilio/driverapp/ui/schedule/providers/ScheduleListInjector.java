/*
 * Assigns a ViewModelFactory for UnassignDialogViewModel to a ScheduleListFragment's
 * viewModelFactory field, with no checks.
 */
package com.brarilio.driverapp.ui.schedule.providers;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ScheduleListInjector {
    public static void injectDependency(ScheduleListFragment fragment, ViewModelFactory<UnassignDialogViewModel> factory) {
        fragment.viewModelFactory  = factory;
    }
}
