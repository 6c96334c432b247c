/*
 * Turns internal arrival notifications into calls on a public Navigator.ArrivalListener,
 * repackaging each location update as an ArrivalEvent.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.guidance.ArrivalObserver;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;

/**
 * Adapts a {@link Navigator.ArrivalListener} to an {@link ArrivalObserver}.
 */
final class ArrivalListenerAdapter implements ArrivalObserver {
  private final Navigator.ArrivalListener listener;

  ArrivalListenerAdapter(Navigator.ArrivalListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onArrival(LocationUpdate locationUpdate, boolean continueNavigation) {
    // Each arrival builds a new Waypoint from the location update and a new event around it, and
    // the continueNavigation flag passes through unchanged.
    listener.onArrival(new ArrivalEvent(new Waypoint(locationUpdate), continueNavigation));
  }
}
