/*
 * Holds a lookup table that turns DeliveryState values into small case numbers, so that switch
 * statements can branch on an int.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.core.models.enums.DeliveryState;

// Ordinal lookup table for switch statements over DeliveryState.
public final class PickupStateMapping {
  /**
   * Sized to the full DeliveryState enum. PICKING_UP_GOING_TO_STORE maps to 1 and
   * PICKING_UP_AT_STORE to 2. Every other state stays 0 and matches no case.
   */
  public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryState = new int[DeliveryState.values().length];

  static {
    $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryState[DeliveryState.PICKING_UP_GOING_TO_STORE.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryState[DeliveryState.PICKING_UP_AT_STORE.ordinal()] = 2;
  }
}
