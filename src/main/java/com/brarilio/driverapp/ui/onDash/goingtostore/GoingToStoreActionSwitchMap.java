/*
 * Holds two separate tables, each sized to the number of TraceTrigger constants and keyed by
 * ordinal, and each maps ON_VIEW_CREATE to case number 1. Every other constant maps to 0 and
 * matches no case.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore;

import com.brarilio.driverapp.performance.gotostore.TraceTrigger;

/**
 * Switch case indices for the {@link GoToStoreLifecycleEvent} constants, one table per switch.
 */
public final class GoingToStoreActionSwitchMap {
  public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$gotostore$GoToStoreLifecycleEvent = new int[TraceTrigger.values().length];
  public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$gotostore$GoToStoreLifecycleEvent$;

  static {
    $SwitchMap$com$doordash$driverapp$util$performance$gotostore$GoToStoreLifecycleEvent[TraceTrigger.ON_VIEW_CREATE.ordinal()] = 1;
    // The second table is created inside this block rather than at its declaration, and it is
    // filled immediately after.
    $SwitchMap$com$doordash$driverapp$util$performance$gotostore$GoToStoreLifecycleEvent$ = new int[TraceTrigger.values().length];
    $SwitchMap$com$doordash$driverapp$util$performance$gotostore$GoToStoreLifecycleEvent$[TraceTrigger.ON_VIEW_CREATE.ordinal()] = 1;
  }
}
