package com.brarilio.driverapp;

import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;

/**
 * Exposes these bindings directly, in addition to those inherited from DasherInjector.
 */
public interface AppComponent extends DasherInjector {
    LauncherTelemetry getPreferences();

    RxErrorHandlerTelemetry getDebugTools();

    j.c.d0 getScheduler();

    /**
     * Fills the injected members of the DoorDashAppImpl passed in.
     */
    void inject(DoorDashAppImpl app);
}
