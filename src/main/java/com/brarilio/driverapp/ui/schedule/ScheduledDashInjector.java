/*
 * Static setters that assign ScheduledDashViewHolder's package-private dependency fields: the
 * DashManager goes into scheduleService and the ScheduleDashTelemetry into navigator, so injection
 * can run from outside the holder class.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.DashManager;

public final class ScheduledDashInjector {
  public static void injectScheduleService(ScheduledDashViewHolder instance,
                                           DashManager scheduleService) {
    instance.scheduleService = scheduleService;
  }

  public static void injectNavigator(ScheduledDashViewHolder instance,
                                     ScheduleDashTelemetry navigator) {
    instance.navigator = navigator;
  }
}
