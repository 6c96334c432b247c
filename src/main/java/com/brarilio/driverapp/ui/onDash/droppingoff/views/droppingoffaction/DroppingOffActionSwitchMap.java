/*
 * Gives four DroppingOffActionType constants the case numbers 1 to 4, keyed by each constant's
 * ordinal, so switch statements over the type branch on these fixed numbers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction;

/**
 * Switch case indices for the {@link DroppingOffActionType} constants.
 */
public final class DroppingOffActionSwitchMap {
  /**
   * One slot per constant; a constant not assigned below keeps 0 and so matches no case. For
   * example, the slot for COMPLETE_DELIVERY_STEPS holds 4.
   */
  public static final int[] $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$droppingoffaction$DroppingOffActionType = new int[DroppingOffActionType.values().length];

  static {
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$droppingoffaction$DroppingOffActionType[DroppingOffActionType.ARRIVED_AT_CUSTOMER.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$droppingoffaction$DroppingOffActionType[DroppingOffActionType.ARRIVED_AT_STORE.ordinal()] = 2;
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$droppingoffaction$DroppingOffActionType[DroppingOffActionType.COMPLETE_DELIVERY.ordinal()] = 3;
    $SwitchMap$com$doordash$driverapp$ui$onDash$droppingoff$views$droppingoffaction$DroppingOffActionType[DroppingOffActionType.COMPLETE_DELIVERY_STEPS.ordinal()] = 4;
  }
}
