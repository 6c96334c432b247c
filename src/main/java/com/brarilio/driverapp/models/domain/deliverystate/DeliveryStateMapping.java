/*
 * Holds a table indexed by DeliveryStateType ordinal that numbers three delivery states 1 to 3,
 * set up in a static initializer.
 */
package com.brarilio.driverapp.models.domain.deliverystate;

import com.brarilio.driverapp.core.models.enums.DeliveryStateType;

public final class DeliveryStateMapping {
  // Maps DeliveryStateType ordinals to switch case indices.
  public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType = new int[DeliveryStateType.values().length];

  static {
    // The assignments fix the numbers: GOING_TO_MX is 1, AT_STORE is 2 and GOING_TO_CX is 3. Any
    // other constant reads 0.
    $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_MX.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.AT_STORE.ordinal()] = 2;
    $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_CX.ordinal()] = 3;
  }
}
