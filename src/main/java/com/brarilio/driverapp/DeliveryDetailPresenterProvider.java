/*
 * Calls AppModule.provideDeliveryDetailPresenter with the given repository and state manager and
 * returns its EarlyAssignPresenter. If the module returns null, it throws with the stated message.
 * Only the static form exists, with no Provider instance.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignPresenter;

import dagger.internal.Preconditions;

public final class DeliveryDetailPresenterProvider {
  public static EarlyAssignPresenter proxyProvideDeliveryDetailPresenter(
      AppModule instance, ItemRepository itemRepository, DasherStateManager dasherStateManager) {
    return Preconditions.checkNotNull(
        instance.provideDeliveryDetailPresenter(itemRepository, dasherStateManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
