/*
 * Carries the suggested travel mode as given and reports SUGGEST_TRAVEL_MODE_CHANGE as its type.
 * The event is neither interrupting nor persistent and, by the base default, never expires.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.transit.TravelMode;

/** A {@link NavigationEvent} suggesting a change of travel mode. */
public final class TravelModeChangeEvent extends BaseNavigationEvent {
  public final TravelMode travelMode;

  public TravelModeChangeEvent(TravelMode travelMode) {
    this.travelMode = travelMode;
  }

  @Override
  public EventType getType() {
    return EventType.SUGGEST_TRAVEL_MODE_CHANGE;
  }

  @Override
  public boolean isInterrupting() {
    return false;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }
}
