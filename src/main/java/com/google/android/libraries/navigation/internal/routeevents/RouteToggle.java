/*
 * Route event that keeps enabled and verbose flags alongside the inherited snapshot, all final and
 * set in the constructor.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteToggle extends RouteEvent {
  public final boolean enabled;
  public final boolean verbose;

  public RouteToggle(DestinationSnapshot route, boolean enabled, boolean fromPlatform, boolean verbose) {
    super(route);
    this.enabled = enabled;
    this.verbose = verbose;
  }
}
