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

    void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment fragment);
}
