/*
 * Route event that adds a forced flag and a RouteSource mode to the inherited snapshot, all set
 * once at construction.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;
import com.google.android.libraries.navigation.internal.routing.RouteSource;

public class RouteChange extends RouteEvent {

  public final boolean forced;
  public final RouteSource mode;

  public RouteChange(DestinationSnapshot route, boolean forced, RouteSource mode) {
    super(route);
    this.forced = forced;
    this.mode = mode;
  }
}
