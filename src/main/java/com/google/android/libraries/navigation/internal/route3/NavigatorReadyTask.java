package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * Invokes {@link NavigatorAvailableCallback} delivering the {@link Navigator}.
 */
final class NavigatorReadyTask implements Runnable {
  private final NavigatorAvailableCallback callback;
  private final Navigator navigator;
  private final ServiceGraph session;

  /**
   * Holds the navigator and session read together under the holder's lock, so the callback gets
   * that pair even if the holder changes later.
   */
  NavigatorReadyTask(NavigatorAvailableCallback callback, Navigator navigator, ServiceGraph session) {
    this.callback = callback;
    this.navigator = navigator;
    this.session = session;
  }

  @Override
  public final void run() {
    // Invoke the observer and pass it the navigator instance.
    callback.onReady(navigator, session);
  }
}
