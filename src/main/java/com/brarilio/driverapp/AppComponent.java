package com.brarilio.driverapp;

import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import io.reactivex.Scheduler;

/**
 * Exposes these bindings directly, in addition to those inherited from DasherInjector.
 */
public interface AppComponent extends DasherInjector {
    LauncherTelemetry getPreferences();

    RxErrorHandlerTelemetry getDebugTools();

    Scheduler getScheduler();

    /**
     * Fills the injected members of the DoorDashAppImpl passed in.
     */
    void inject(DoorDashAppImpl app);

    void inject(com.brarilio.driverapp.ui.BaseDialogFragment fragment);

    void inject(com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog dialog);

    void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog dialog);

    void inject(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment fragment);

    // Schedule, ratings, referrals, settings, network check and account screens.
    void inject(com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment fragment);

    void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.unassign.UnassignDialog dialog);

    void inject(com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment fragment);

    void inject(com.brarilio.driverapp.ui.ratings.QuoteActionDialog dialog);

    void inject(com.brarilio.driverapp.ui.ratings.CustomerFeedbackDetailsFragment fragment);

    void inject(com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment fragment);

    void inject(com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment fragment);

    void inject(com.brarilio.driverapp.ui.account.EditAccountDetailsFragment fragment);
}
