/*
 * Static setters that assign the package-private presenter and telemetry fields of
 * CreateDashDialogFragment; each call overwrites whatever value the field held before.
 */
package com.brarilio.driverapp.ui.common;

import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenter;

// Injection helper for {@link CreateDashDialogFragment}
public final class CreateDashDialogFragmentInjector {
  public static void injectSchedulePresenter(
      CreateDashDialogFragment target, EditTimeSlotPresenter editTimeSlotPresenter) {
    target.schedulePresenter = editTimeSlotPresenter;
  }

  public static void injectDashManager(
      CreateDashDialogFragment target, ScheduleDashTelemetry scheduleDashTelemetry) {
    target.dashManager = scheduleDashTelemetry;
  }
}
