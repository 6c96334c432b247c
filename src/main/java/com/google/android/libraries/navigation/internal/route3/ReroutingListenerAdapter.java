/*
 * Relays internal rerouting requests to a public Navigator.ReroutingListener.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.ReroutingObserver;

/**
 * Adapts a {@link Navigator.ReroutingListener} to a {@link ReroutingObserver}.
 */
final class ReroutingListenerAdapter implements ReroutingObserver {
  public final Navigator.ReroutingListener listener;

  ReroutingListenerAdapter(Navigator.ReroutingListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onReroutingRequested() {
    // Every rerouting request is reported as onReroutingRequestedByOffRoute; the adapter does not
    // tell causes apart.
    listener.onReroutingRequestedByOffRoute();  }
}
