package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.navproto.RouteResult;
import com.google.android.libraries.navigation.internal.routes.DistanceSpec;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Represents the state of a route. */
public abstract class RouteState {

  /** The route options */
  public abstract DistanceSpec getOptions();

  /** Indicates if the route state is ready or not */
  public abstract boolean isReady();

  /** The route data */
  public abstract ah<RouteResult> getRouteResult();

  // Convenience getters

  /** The route data */
  public final RouteResult getCurrentRoute() {
    // Subclasses must return a non-null holder from getRouteResult(), or this getter throws a
    // NullPointerException.
    return getRouteResult().b();
  }
}
