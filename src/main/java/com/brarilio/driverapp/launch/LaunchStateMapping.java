/*
 * Fills a table once, when the class is initialized, that gives three named LaunchState values the
 * numbers 1, 2 and 3, indexed by ordinal.
 */
package com.brarilio.driverapp.launch;

public final class LaunchStateMapping {
  // Maps LaunchState ordinals to switch case indices.
  public static final int[] $SwitchMap$com$doordash$driverapp$launch$LaunchState = new int[LaunchState.values().length];

  static {
    // Any LaunchState not listed keeps the array default of 0, which matches none of the values 1
    // to 3.
    $SwitchMap$com$doordash$driverapp$launch$LaunchState[LaunchState.LAUNCH_INITIALIZING.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$launch$LaunchState[LaunchState.LAUNCH_SIGNIN_IN_PROGRESS.ordinal()] = 2;
    $SwitchMap$com$doordash$driverapp$launch$LaunchState[LaunchState.LAUNCH_APP_STARTING.ordinal()] = 3;
  }
}
