/*
 * A RouteEvent over RouteKey that hands its key and route source straight to the RouteEvent
 * constructor.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.routing.RouteSource;

public final class RouteEventWithRoute extends RouteEvent<RouteKey> {
   public RouteEventWithRoute(RouteKey key, RouteSource source) {
      super(key, source);
   }
}
