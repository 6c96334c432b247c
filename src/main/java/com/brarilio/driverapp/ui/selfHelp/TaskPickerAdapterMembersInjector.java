/*
 * Static setter that writes a DasherExperimentHelper into TaskPickerAdapter.analyticsTracker.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.di.DasherExperimentHelper;

public final class TaskPickerAdapterMembersInjector {
    public static void injectAnalyticsTracker(TaskPickerAdapter instance, DasherExperimentHelper analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
