package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Static setter that writes a DasherStateManager into UpdateRedCardFragment's package-private
 * cardRepository field, with no null check.
 */
public final class UpdateRedCardFragmentMembersInjector {
  public static void setCardRepository(UpdateRedCardFragment instance,
      DasherStateManager cardRepository) {
    instance.cardRepository = cardRepository;
  }
}
