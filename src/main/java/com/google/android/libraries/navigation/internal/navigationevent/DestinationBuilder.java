/*
 * Mutable builder for DestinationSnapshot whose fields are set directly; build passes the builder
 * itself to the snapshot constructor.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.navevents2.RoutePrompt;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.routing.RouteSource;

public final class DestinationBuilder {
   public RoutePrompt.Details prompt;
   public RouteSource[] alternatives;
   public RouteList routeList;
   public int routeIndex;
   public long expiryTime;

   public DestinationBuilder() {
      // The route index stays -1 until one is set.
      this.routeIndex = -1;
      this.expiryTime = Long.MAX_VALUE;
   }

   public final DestinationSnapshot build() {
      return new DestinationSnapshot(this);
   }

   public DestinationBuilder(DestinationSnapshot snapshot) {
      this.routeIndex = -1;
      this.expiryTime = Long.MAX_VALUE;
      // Takes the route list, the alternatives array reference, the index and the prompt from the
      // snapshot, while expiryTime keeps its Long.MAX_VALUE default.
      this.routeList = snapshot.routeList;
      this.alternatives = snapshot.alternatives;
      this.routeIndex = snapshot.routeIndex;
      this.prompt = snapshot.prompt;
   }
}
