package com.brarilio.driverapp.ui.onDash.inTransit.d;

import h.b.b;

import k.a.a;

public final class DeliveryIdProvider implements a {
  /**
   * Called twice for each presenter: once for the MapsApi and once for the presenter.
   */
  public static String provideDeliveryId(PreassignLeaveTimeModule instance) {
    String deliveryId = instance.getDeliveryId();
    b.c(deliveryId, "Cannot return null from a non-@Nullable @Provides method");
    return deliveryId;
  }
}
