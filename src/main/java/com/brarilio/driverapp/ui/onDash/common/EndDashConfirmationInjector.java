/*
 * Assigns the two injectable fields of EndDashConfirmationDialog, DashManager and
 * DasherExperimentHelper, from outside the class; both must be set before the dialog subscribes in
 * onResume.
 */
package com.brarilio.driverapp.ui.onDash.common;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

public final class EndDashConfirmationInjector {

    public static void injectDashManager(EndDashConfirmationDialog instance,
                                         DashManager dashManager) {
        instance.dashManager = dashManager;
    }

    public static void injectFeatureFlags(EndDashConfirmationDialog instance,
                                          DasherExperimentHelper experimentHelper) {
        instance.experimentHelper = experimentHelper;
    }

}
