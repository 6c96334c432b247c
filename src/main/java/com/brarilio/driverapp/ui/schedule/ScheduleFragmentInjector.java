/*
 * Assigns each injected field of ScheduleFragment through a static method, one method per field.
 * The fields are package-private, so this class has to sit in the same package. Nothing here
 * checks for null or for call order.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

public final class ScheduleFragmentInjector {
    public static void injectFeatureFlags(ScheduleFragment fragment, DasherExperimentHelper dasherFeatureFlag) {
        fragment.featureFlags = dasherFeatureFlag;
    }

    public static void injectDashTracker(ScheduleFragment fragment, GlobalVariableManager dashTracker) {
        fragment.dashTracker = dashTracker;
    }

    /**
     * The presenter set here is the one that onCreate calls restoreState on.
     */
    public static void injectPresenter(ScheduleFragment fragment, SchedulePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectDashStorage(ScheduleFragment fragment, ScheduleDashTelemetry dashStorage) {
        fragment.dashStorage = dashStorage;
    }

    public static void injectDasherStore(ScheduleFragment fragment, StartingPointManager dasherStore) {
        fragment.dasherStore = dasherStore;
    }
}
