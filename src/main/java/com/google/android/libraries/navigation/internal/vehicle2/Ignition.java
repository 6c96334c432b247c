/*
 * Carries a vehicle's ignition state as an event whose toString is built with the ae helper.
 * isSticky returns true for every instance, whatever its state.
 */
package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.event.StickyEvent;
import com.google.android.libraries.navigation.internal.zt.ae;

/**
 * A data holder type representing a vehicle's ignition state.
 */
@ScopeMarker
public final class Ignition extends Event implements StickyEvent {

  /** Enum for possible ignition states. */
  public enum IgnitionState {

    /**
     * The code -1 sits apart from 0, which is used for UNDEFINED.
     */
    IGNITION_STATE_INVALID(-1),

    IGNITION_STATE_UNDEFINED(0),

    IGNITION_STATE_LOCK(1),

    IGNITION_STATE_OFF(2),

    IGNITION_STATE_ACC(3),

    IGNITION_STATE_ON(4),

    IGNITION_STATE_START(5);

    /**
     * Each constant carries a numeric code, from -1 for INVALID to 5 for START.
     */
    private final int number;

    private IgnitionState(int number) {
      this.number = number;
    }
  }

  /** The vehicle's ignition state. */
  public IgnitionState ignitionState;

  @Override
  public String toString() {
    // The string holds only the ignitionState field.
    return ae.a(this).a("ignitionState", ignitionState).toString();
  }

  @Override
  public boolean isSticky() {
    // Returning true unconditionally marks every Ignition as sticky, whatever state it holds.
    return true;
  }
}
