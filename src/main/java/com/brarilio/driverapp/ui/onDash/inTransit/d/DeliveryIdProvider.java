/*
 * Returns the module's delivery id for building the presenter, and throws a NullPointerException
 * if the module holds a null id.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import dagger.internal.Preconditions;


public final class DeliveryIdProvider {
  public static String provideDeliveryId(PreassignLeaveTimeModule instance) {
    String deliveryId = instance.getDeliveryId();
    Preconditions.checkNotNull(deliveryId, "Cannot return null from a non-@Nullable @Provides method");
    return deliveryId;
  }
}
