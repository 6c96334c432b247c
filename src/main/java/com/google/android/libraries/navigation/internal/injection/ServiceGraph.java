/*
 * Accessor contract for the shared services of the navigation environment.
 * AppComponents.getAppGraph casts the environment to this type. Each getter's return type, not its
 * name, says what it yields.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;
import com.google.android.libraries.navigation.internal.uh.NavEnvironment;
import com.google.android.libraries.navigation.internal.callbacks2.Callback;
import com.google.android.libraries.navigation.internal.platerestriction.CityRestrictionPolicy;
import com.google.android.libraries.navigation.internal.prefs.Preferences;
import com.google.android.libraries.navigation.internal.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.speedalert.SpeedAlertState;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

import shaded.timing.api.core.base.util.clock.Timer;

public interface ServiceGraph extends ServiceComponent, NavEnvironment {
   Timer getTimer();

   Callback getUsageCounter();

   /**
    * Yields a PlateRestriction.
    */
   PlateRestriction getDataStore();

   CityRestrictionPolicy getSettingsStore();

   Preferences getPreferences2();

   /**
    * Yields a TelemetryLogger.
    */
   TelemetryLogger getPermissions();

   /**
    * Yields a SpeedAlertState.
    */
   SpeedAlertState getEventBus();

   MapRenderer getMapRenderer();
}
