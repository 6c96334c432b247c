/*
 * Relays each internal traffic update to a public Navigator.TrafficUpdatedListener, carrying no
 * traffic data of its own.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.TrafficObserver;

/**
 * Adapts a {@link Navigator.TrafficUpdatedListener} to a {@link TrafficObserver}.
 */
final class TrafficListenerAdapter implements TrafficObserver {
  /**
   * The listener is fixed at construction and never replaced.
   */
  private final Navigator.TrafficUpdatedListener listener;

  TrafficListenerAdapter(Navigator.TrafficUpdatedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onTrafficUpdated() {
    listener.onTrafficUpdated();
  }
}
