/*
 * Runnable that hands one navigator and its session to every callback in a list.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

import java.util.List;

/**
 * Invokes the pending callbacks.
 */
final class PendingCallbackNotifier implements Runnable {
  private final List listeners;
  private final Navigator navigator;
  private final ServiceGraph session;

  PendingCallbackNotifier(List listeners, Navigator navigator, ServiceGraph session) {
    this.listeners = listeners;
    this.navigator = navigator;
    this.session = session;
  }

  @Override
  public final void run() {
    // NavigatorHolder schedules this only with a non-null navigator and a copied list, so
    // callbacks registered later never join this run.
    for (NavigatorAvailableCallback callback : (List<NavigatorAvailableCallback>) listeners) {
      callback.onReady(navigator, session);
    }
  }
}
