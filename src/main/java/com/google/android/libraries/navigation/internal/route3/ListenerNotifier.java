/*
 * Runnable that tells each listener in a list the outcome of navigator creation.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

import java.util.List;

/**
 * Invokes the listeners.
 */
final class ListenerNotifier implements Runnable {
  private final List listeners;
  private final Navigator navigator;
  private final int errorCode;

  ListenerNotifier(List listeners, Navigator navigator, int errorCode) {
    this.listeners = listeners;
    this.navigator = navigator;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    for (NavigationApi.NavigatorListener listener : (List<NavigationApi.NavigatorListener>) listeners) {
      // A non-null navigator means success, so every listener gets onNavigatorReady; otherwise
      // each one gets onError with the stored code. An empty list does nothing.
      if (navigator != null) {
        listener.onNavigatorReady(navigator);
      } else {
        listener.onError(errorCode);
      }
    }
  }
}
