/*
 * RouteEvent subtype with no state of its own; the constructor only forwards its
 * DestinationSnapshot to the superclass.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteComplete extends RouteEvent {

  public RouteComplete(DestinationSnapshot route) {
    super(route);
  }
}
