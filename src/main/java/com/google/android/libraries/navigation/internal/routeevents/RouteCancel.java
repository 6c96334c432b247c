/*
 * RouteEvent subtype that adds nothing; it holds only the DestinationSnapshot passed to super.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteCancel extends RouteEvent {

  public RouteCancel(DestinationSnapshot route) {
    super(route);
  }
}
