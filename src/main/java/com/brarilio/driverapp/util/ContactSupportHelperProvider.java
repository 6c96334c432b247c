/*
 * Builds ContactSupportHelper objects for dependency injection from one javax.inject Provider per
 * dependency. Each get() call asks the four dependency providers for their values and hands them
 * to the static factory, which constructs a new helper. create only wraps the providers, and
 * createContactSupportHelper builds a helper from dependencies already at hand.
 */
package com.brarilio.driverapp.util;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.SalesforceButtonManager;
import com.brarilio.driverapp.delivery.TaskManager;
import javax.inject.Provider;

public final class ContactSupportHelperProvider implements Provider<ContactSupportHelper> {
  private final Provider<DasherStateManager> shiftRepositoryProvider;

  private final Provider<SalesforceButtonManager> supportRepositoryProvider;

  private final Provider<DashManager> deliveryRepositoryProvider;

  private final Provider<TaskManager> orderRepositoryProvider;

  public ContactSupportHelperProvider(Provider<DasherStateManager> shiftRepositoryProvider,
      Provider<SalesforceButtonManager> supportRepositoryProvider,
      Provider<DashManager> deliveryRepositoryProvider, Provider<TaskManager> orderRepositoryProvider) {
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ContactSupportHelper get() {
    return createContactSupportHelper(
        shiftRepositoryProvider.get(),
        supportRepositoryProvider.get(),
        deliveryRepositoryProvider.get(),
        orderRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static ContactSupportHelperProvider create(
      Provider<DasherStateManager> shiftRepositoryProvider,
      Provider<SalesforceButtonManager> supportRepositoryProvider,
      Provider<DashManager> deliveryRepositoryProvider, Provider<TaskManager> orderRepositoryProvider) {
    return new ContactSupportHelperProvider(
        shiftRepositoryProvider,
        supportRepositoryProvider,
        deliveryRepositoryProvider,
        orderRepositoryProvider);
  }

  /**
   * Works without any provider when all four dependencies are already available; the parameter
   * order must match the ContactSupportHelper constructor.
   */
  public static ContactSupportHelper createContactSupportHelper(
      DasherStateManager shiftRepository, SalesforceButtonManager supportRepository,
      DashManager deliveryRepository, TaskManager orderRepository) {
    return new ContactSupportHelper(
        shiftRepository, supportRepository, deliveryRepository, orderRepository);
  }
}
