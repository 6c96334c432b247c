package com.google.android.libraries.navigation.internal.ec;

/**
 * An event for a location estimate provided by Wi-Fi.
 * Contains {@code timeMs} - the clock time when the location was received,
 * and the estimates for latitude, longitude and accuracy.
 */
public class WifiLocationEvent extends com.google.android.libraries.navigation.internal.qr.c {
  /**
   * Read from the time source when the listener receives the location, not taken from the Location
   * itself.
   */
  public final long timeMs;
  public final double latitude;
  public final double longitude;
  /**
   * Copied from Location.getAccuracy(), which is in meters.
   */
  public final float accuracy;

  public WifiLocationEvent(long timeMs, double latitude, double longitude, float accuracy) {
    this.timeMs = timeMs;
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }
}
