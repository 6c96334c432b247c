/*
 * Assigns EditDashFragment's two package-private injected fields directly, one static method per
 * field, which requires this class to be in the same package.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.DashManager;

public final class EditDashFragmentInjector {
  public static void injectEditDashService(EditDashFragment instance, DashManager object) {
    instance.editDashService = object;
  }

  public static void injectEventTracker2(EditDashFragment instance, ScheduleDashTelemetry object) {
    instance.eventTracker2 = object;
  }
}
