package com.brarilio.driverapp.services;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.NotificationHelper;

/**
 * Each method writes exactly one FloatingWidgetService field, chosen by its argument type. The
 * service must keep these fields visible to this package. Calling a method again replaces the
 * earlier value.
 */
public final class FloatingWidgetServiceInjector {
  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param dashManager The dash manager to inject into the specified service node.
   */
  public static void injectLayoutController(
      FloatingWidgetService service, DashManager dashManager) {
    service.dashManager = dashManager;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param floatingWidgetConfig The experiment helper to inject into the specified service node.
   */
  public static void injectWindowManager(
      FloatingWidgetService service, DasherExperimentHelper floatingWidgetConfig) {
    // The DasherExperimentHelper is stored under the field name floatingWidgetConfig.
    service.floatingWidgetConfig = floatingWidgetConfig;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param notificationHelper The notification helper to inject into the specified service node.
   */
  public static void injectPositionStore(
      FloatingWidgetService service, NotificationHelper notificationHelper) {
    service.notificationHelper = notificationHelper;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param taskManager The task manager to inject into the specified service node.
   */
  public static void injectVisibilityController(
      FloatingWidgetService service, TaskManager taskManager) {
    service.taskManager = taskManager;
  }
}
