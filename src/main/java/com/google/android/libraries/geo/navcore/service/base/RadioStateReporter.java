/*
 * Implements the same c interface as the controller's sinks. Each time a navigation summary
 * arrives, it reads the current radio tracking state and records one RadioState code to the metric
 * taken from config.a(qk.z.J). The summary itself is ignored, and the boolean callback does
 * nothing.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.location.d;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.vb.c;
import com.google.android.libraries.navigation.internal.zx.b;

/** Records which location radios are present on the device. */
public class RadioStateReporter implements c {
  private final ai statsRecorder;
  private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dy.b> radioStateSource;

  static {
    b.a("com/google/android/libraries/geo/navcore/service/base/y");
  }

  /**
   * Each code equals the constant's position, 0 to 8. classifyRadios can return every constant
   * except UNKNOWN, which a(vb.b) records directly.
   */
  public enum RadioState {
    CELLULAR_GPS_WIFI(0),
    CELLULAR_GPS(1),
    CELLULAR_WIFI(2),
    GPS_WIFI(3),
    CELLULAR(4),
    GPS(5),
    WIFI(6),
    NO_RADIOS(7),
    UNKNOWN(8);

    public final int code;

    private RadioState(int code) {
      this.code = code;
    }
  }

  /**
   * Covers all eight combinations of the three flags. For example, cell false, wifi true and gps
   * true returns GPS_WIFI, code 3.
   */
  private static RadioState classifyRadios(boolean cell, boolean wifi, boolean gps) {
    if (cell) {
      if (wifi) {
        if (gps) {
          return RadioState.CELLULAR_GPS_WIFI;
        } else {
          return RadioState.CELLULAR_WIFI;
        }
      } else {
        if (gps) {
          return RadioState.CELLULAR_GPS;
        } else {
          return RadioState.CELLULAR;
        }
      }
    } else {
      if (wifi) {
        if (gps) {
          return RadioState.GPS_WIFI;
        } else {
          return RadioState.WIFI;
        }
      } else {
        if (gps) {
          return RadioState.GPS;
        } else {
          return RadioState.NO_RADIOS;
        }
      }
    }
  }

  public RadioStateReporter(
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dy.b> radioSource,
      com.google.android.libraries.navigation.internal.qj.c config) {
    this.radioStateSource = radioSource;
    this.statsRecorder =
        (ai) config.a(com.google.android.libraries.navigation.internal.qk.z.J);
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.vb.b unusedNavigationSummary) {
    com.google.android.libraries.navigation.internal.dy.a trackingState = radioStateSource.a().d();

    // If any of the three radios is UNKNOWN, the whole reading is recorded as UNKNOWN, code 8,
    // without classifying the others.
    if (trackingState.b == d.UNKNOWN
        || trackingState.c == d.UNKNOWN
        || trackingState.a == d.UNKNOWN) {
      statsRecorder.a(RadioState.UNKNOWN.code);
      return;
    }

    // Any state other than HARDWARE_MISSING counts as present. Field b is read as cellular, c as
    // wifi and a as GPS, matching classifyRadios' parameter order.
    boolean isCellPresent = trackingState.b != d.HARDWARE_MISSING;
    boolean isWifiPresent = trackingState.c != d.HARDWARE_MISSING;
    boolean isGpsPresent = trackingState.a != d.HARDWARE_MISSING;
    RadioState radioState = classifyRadios(isCellPresent, isWifiPresent, isGpsPresent);
    statsRecorder.a(radioState.code);
  }

  @Override
  public void a(boolean cancelledEarlyForRestartLaterDelay) {}
}
