/*
 * Relays each internal route change to a public Navigator.RouteChangedListener, with no extra
 * data.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.RouteChangedObserver;

/** Adapts a {@link Navigator.RouteChangedListener} to a {@link RouteChangedObserver}. */
final class RouteChangedListenerAdapter implements RouteChangedObserver {

  private final Navigator.RouteChangedListener listener;

  RouteChangedListenerAdapter(Navigator.RouteChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onRouteChanged() {
    // The call runs on whichever thread notifies the internal observer.
    listener.onRouteChanged();
  }
}
