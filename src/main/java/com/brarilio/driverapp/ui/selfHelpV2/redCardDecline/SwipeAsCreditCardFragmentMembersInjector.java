package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Static setter that writes a DasherStateManager into SwipeAsCreditCardFragment's package-private
 * cardRepository field, with no null check.
 */
public final class SwipeAsCreditCardFragmentMembersInjector {
  public static void setCardRepository(SwipeAsCreditCardFragment instance,
      DasherStateManager cardRepository) {
    instance.cardRepository = cardRepository;
  }
}
