package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * Creates a Navigator.
 */
public interface NavigatorFactory {

  /**
   * Creates a Navigator bound to the specified session.
   *
   * @param session the session for the map.
   */
  Navigator createNavigator(ServiceGraph session);
}
