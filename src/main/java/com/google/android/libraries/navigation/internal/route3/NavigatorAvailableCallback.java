package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * A callback used to notify the caller when the Navigator instance becomes available.
 */
public interface NavigatorAvailableCallback {

  /**
   * Notifies the callback of the navigator being ready.
   *
   * @param navigator The navigator instance.
   */
  void onReady(Navigator navigator, ServiceGraph session);
}
