package com.brarilio.driverapp.util;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.SalesforceButtonManager;
import com.brarilio.driverapp.delivery.TaskManager;

/**
 * Holds one source per dependency. Each get() asks every source for a value, so each helper gets
 * whatever the sources return at that moment.
 */
public final class ContactSupportHelperProvider implements k.a.a<ContactSupportHelper> {
  private final k.a.a<DasherStateManager> shiftRepositoryProvider;

  private final k.a.a<SalesforceButtonManager> supportRepositoryProvider;

  private final k.a.a<DashManager> deliveryRepositoryProvider;

  private final k.a.a<TaskManager> orderRepositoryProvider;

  public ContactSupportHelperProvider(k.a.a<DasherStateManager> shiftRepositoryProvider,
      k.a.a<SalesforceButtonManager> supportRepositoryProvider,
      k.a.a<DashManager> deliveryRepositoryProvider, k.a.a<TaskManager> orderRepositoryProvider) {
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
   * Equivalent to calling the constructor with the same four sources.
   */
  public static ContactSupportHelperProvider create(
      k.a.a<DasherStateManager> shiftRepositoryProvider,
      k.a.a<SalesforceButtonManager> supportRepositoryProvider,
      k.a.a<DashManager> deliveryRepositoryProvider, k.a.a<TaskManager> orderRepositoryProvider) {
    return new ContactSupportHelperProvider(
        shiftRepositoryProvider,
        supportRepositoryProvider,
        deliveryRepositoryProvider,
        orderRepositoryProvider);
  }

  /**
   * Builds a helper directly from already-resolved dependencies, without consulting any source.
   */
  public static ContactSupportHelper createContactSupportHelper(
      DasherStateManager shiftRepository, SalesforceButtonManager supportRepository,
      DashManager deliveryRepository, TaskManager orderRepository) {
    return new ContactSupportHelper(
        shiftRepository, supportRepository, deliveryRepository, orderRepository);
  }
}
