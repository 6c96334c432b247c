package com.google.android.libraries.navigation.internal.ec;

/** An event carrying a speed reported by the GPS status monitor. */
public class SpeedEvent extends com.google.android.libraries.navigation.internal.qr.c {
  /**
   * Value passed by GpsSpeedCallback. NetworkSpeedGate compares it with 30.
   */
  public final float speed;

  public SpeedEvent(float speed) {
    this.speed = speed;
  }
}
