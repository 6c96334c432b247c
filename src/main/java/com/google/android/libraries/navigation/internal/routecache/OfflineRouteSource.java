/*
 * Contract for a source of offline routing data: a timestamp, a count, tile consumers looked up by
 * integer index, registration of navigation event listeners, and access to the routing engine.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.offline.routing.OfflineRoutingEngine;
import com.google.android.libraries.navigation.internal.events.NavigationEvents;

public interface OfflineRouteSource {
  long getTimestamp();

  int getCount();

  void registerListener(NavigationEvents.Listener listener);

  TileConsumer getTileConsumer(int index);

  OfflineRoutingEngine getRoutingEngine();
}
