/*
 * Maps each DeliveryFeedbackType constant's ordinal to a fixed case number, POSITIVE to 1 and
 * NEGATIVE to 2, so a switch can branch on these numbers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback;

/**
 * Switch case indices for the {@link DeliveryFeedbackType} constants.
 */
public final class DeliveryFeedbackTypeSwitchMap {
  /**
   * Has one slot per constant; a constant not set below keeps 0, which matches no case.
   */
  public static final int[] $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$deliveryfeedback$DeliveryFeedbackType = new int[DeliveryFeedbackType.values().length];

  static {
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$deliveryfeedback$DeliveryFeedbackType[DeliveryFeedbackType.POSITIVE.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$deliveryfeedback$DeliveryFeedbackType[DeliveryFeedbackType.NEGATIVE.ordinal()] = 2;
  }
}
