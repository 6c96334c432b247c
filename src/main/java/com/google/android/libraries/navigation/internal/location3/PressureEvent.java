/*
 * Event holding one barometer reading in pascals, stamped in milliseconds; toString also shows a
 * height derived from that pressure.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/** A pressure reading event from the hardware barometer. */
public class PressureEvent extends Event {
  public final long timeMs;
  public final float pascals;

  public PressureEvent(long timeMs, float pascals) {
    this.timeMs = timeMs;
    this.pascals = pascals;
  }

  /**
   * Worked example: 101325 Pa gives a pressure term of about 8.962, and 4946.62 times that is
   * about 44332, so the result is near 0 m; lower pressure gives more meters.
   */
  private static double pressureToMeters(float pascals) {
    return 44331.5 - 4946.62 * Math.pow(pascals, 0.190263);
  }

  @Override
  public String toString() {
    return ae.a(this)
        .a("timeMs", timeMs)
        .a("pascals", pascals)
        .a("relative meters", pressureToMeters(pascals))
        .toString();
  }
}
