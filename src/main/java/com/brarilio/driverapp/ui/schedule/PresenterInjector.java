/*
 * Assigns EditDashPresenter's two package-private injected service fields directly, one static
 * method per field, from the same package.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.ItemRepository;

public final class PresenterInjector {
  public static void injectDashService(EditDashPresenter instance, DashManager object) {
    instance.dashService = object;
  }

  public static void injectDeliveryService(EditDashPresenter instance, ItemRepository object) {
    instance.deliveryService = object;
  }
}
