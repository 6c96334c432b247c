/*
 * Static setter that writes a DasherStateManager into ConfirmCardDetailsFragment's package-private
 * cardRepository field, with no null check.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.delivery.DasherStateManager;

public final class ConfirmCardDetailsFragmentMembersInjector {
  public static void setCardRepository(ConfirmCardDetailsFragment instance,
      DasherStateManager cardRepository) {
    instance.cardRepository = cardRepository;
  }
}
