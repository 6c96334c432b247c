package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

/**
 * Invokes the method onNavigatorReady() on the NavigatorListener.
 */
final class ReadyNotifier implements Runnable {
  private final NavigationApi.NavigatorListener listener;
  private final Navigator navigator;

  /**
   * Used when the navigator already exists. The listener gets it on the callback executor rather
   * than inline in requestNavigator.
   */
  ReadyNotifier(NavigationApi.NavigatorListener listener, Navigator navigator) {
    this.listener = listener;
    this.navigator = navigator;
  }

  /**
   * Notifies the listener that the navigator is ready.
   */
  @Override
  public final void run() {
    listener.onNavigatorReady(navigator);
  }
}
