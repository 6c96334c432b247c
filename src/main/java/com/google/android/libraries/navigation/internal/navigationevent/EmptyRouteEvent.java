/*
 * A RouteEvent over RouteKey built with null for both its key and its route source.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.routes.RouteKey;

public final class EmptyRouteEvent extends RouteEvent<RouteKey> {
   protected EmptyRouteEvent() {
      super(null, null);
   }
}
