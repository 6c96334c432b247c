package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.transit.RoutingRequest;
import com.google.android.libraries.navigation.internal.zv.dy;

/** Abstract source of route steps. */
public abstract class RouteSource {

  /**
   * Loads data from the source.
   *
   * @return the route steps
   */
  public abstract dy<RoutingRequest.RoutingStep> load();
}
