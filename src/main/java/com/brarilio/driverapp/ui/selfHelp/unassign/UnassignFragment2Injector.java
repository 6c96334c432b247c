/*
 * Four static setters write dependencies straight into an UnassignFragment2's fields, one field
 * per method, so they can be called in any order.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

public final class UnassignFragment2Injector {
  /**
   * Each setter overwrites whatever the field held before, so a second call replaces the first.
   */
  public static void setOrderRepository(UnassignFragment2 instance,
      DashManager orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void setFeatureFlags(UnassignFragment2 instance,
      DasherExperimentHelper featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setConfigRepository(UnassignFragment2 instance,
      GlobalVariableManager configRepository) {
    instance.configRepository = configRepository;
  }

  public static void setDashManager(UnassignFragment2 instance, TaskManager dashManager) {
    instance.dashManager = dashManager;
  }

}
