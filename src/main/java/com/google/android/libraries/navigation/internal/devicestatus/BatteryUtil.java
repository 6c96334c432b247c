/*
 * Reads the sticky battery-changed broadcast and turns its level and scale extras into a whole
 * percentage.
 */
package com.google.android.libraries.navigation.internal.devicestatus;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Battery utils to facilitate getting battery status and percentage. */
public final class BatteryUtil {

  private static final IntentFilter batteryFilter =
      new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

  public static int getBatteryPercent(Intent batteryStatus) {
    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
    // Integer division truncates: level 45 with scale 50 gives 4500 / 50 = 90. A missing level
    // extra defaults to 0, which yields 0.
    return level * 100 / scale;
  }

  public static Intent getBatteryStatus(Context context) {
    // With a null receiver, registerReceiver registers nothing and returns the current sticky
    // battery intent.
    return context.registerReceiver(null, batteryFilter);
  }
}
