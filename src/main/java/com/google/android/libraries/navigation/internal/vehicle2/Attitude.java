package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/**
 * A data holder type representing a vehicle attitude in terms of a rotation about a vertical axis
 * (yaw), a rotation about a side-to-side axis (pitch), and a rotation about an axis which points
 * forwards (roll).
 */
@ScopeMarker
public final class Attitude extends Event {

  /** The vehicle's yaw. */
  public float yaw;

  /** The vertical pitch of the vehicle. */
  private float pitch;

  /** The sideways roll of the vehicle. */
  private float roll;

  /**
   * Pitch and roll are private with no accessor in this class, so this string is the only place
   * their values show.
   */
  @Override
  public String toString() {
    return ae.a(this)
        .a("yaw", yaw)
        .a("pitch", pitch)
        .a("roll", roll)
        .toString();
  }
}
