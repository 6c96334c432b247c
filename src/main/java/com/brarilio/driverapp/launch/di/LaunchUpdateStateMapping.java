/*
 * Gives three AppUpdateStatus values the numbers 1, 2 and 3 in a table indexed by ordinal, filled
 * once when the class is first initialized.
 */
package com.brarilio.driverapp.launch.di;

import com.brarilio.driverapp.delivery.AppUpdateStatus;

public final class LaunchUpdateStateMapping {
  // Maps AppUpdateStatus ordinals to switch case indices.
  public static final int[] $SwitchMap$com$doordash$driverapp$delivery$AppUpdateStatus = new int[AppUpdateStatus.values().length];

  static {
    // The two blocking statuses take 1 and 2, and the warning takes 3. Every other status stays 0.
    $SwitchMap$com$doordash$driverapp$delivery$AppUpdateStatus[AppUpdateStatus.BLOCKING_UPDATE_FROM_PLAYSTORE_NEEDED.ordinal()] = 1;
    $SwitchMap$com$doordash$driverapp$delivery$AppUpdateStatus[AppUpdateStatus.BLOCKING_CURRENT_VERSION_NOT_SUPPORTED.ordinal()] = 2;
    $SwitchMap$com$doordash$driverapp$delivery$AppUpdateStatus[AppUpdateStatus.WARNING_UPDATE_AVAILABLE.ordinal()] = 3;
  }
}
