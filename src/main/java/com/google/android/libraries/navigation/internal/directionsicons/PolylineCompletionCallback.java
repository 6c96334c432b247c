/*
 * When a pickable route's polyline finishes rendering, this callback hands that polyline's stored
 * label options to the label session and announces that the route is shown.
 * RouteRenderer.addLegPolylines attaches the callback to the polyline. On the UI thread, it also
 * stores options in polylineHandles, keyed by the hash of the polyline's key. On completion, the
 * options are looked up on the UI thread and used once, then removed.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.diagnostics2.LabelRequest;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.incidents.RouteShownEvent;
import com.google.android.libraries.navigation.internal.logging.Options;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.proto.CallbackAdapter;
import com.google.android.libraries.navigation.internal.proto.PolylineOverlay;
import com.google.android.libraries.navigation.internal.route.LatLng2;

/**
 * Callback called when a polyline has completed rendering. It starts the label session for the
 * polyline on the UI thread and posts an event for the route.
 */
 final class PolylineCompletionCallback extends CallbackAdapter {
   private final RouteRenderer owner;
   private final LatLng2 route;
   /**
    * True when the route's metadata carries the personalized badge; it selects
    * PERSONALIZED_ROUTE_LABEL instead of ROUTE_LABEL.
    */
   private final boolean badgePersonalized;

   PolylineCompletionCallback(RouteRenderer routeRenderer, LatLng2 routeItem, boolean badge) {
     this.owner = routeRenderer;
     this.route = routeItem;
     this.badgePersonalized = badge;
   }

   private final void onPolylineReady(PolylineOverlay polyline) {
      ExecutorRegistry scheduler = this.owner.scheduler;
      LatLng2 route = this.route;
      boolean badgePersonalized = this.badgePersonalized;
      // The lookup runs on the UI thread, which is where addLegPolylines stores the options. If
      // nothing has been stored for this key, or a null result stored nothing, no session starts.
      scheduler.executeOn(() -> {
          Options options = this.owner.polylineHandles.get(polyline.getKey().hashCode());
          if (options != null) {
              Session labelManager = this.owner.labelManager;
              LabelRequest.Builder request = LabelRequest.builder().setRouteToken(route.metadata.proto.routeToken);
              request.priority = badgePersonalized ? Priority.PERSONALIZED_ROUTE_LABEL : Priority.ROUTE_LABEL;
              labelManager.startSession(options, request.build());
              // Removing the entry means a repeated completion for the same key finds nothing and
              // starts no second session.
              this.owner.polylineHandles.remove(Integer.valueOf(polyline.getKey().hashCode()));
          }
      }, ExecutorType.UI_THREAD);
      // Posted at once on the calling thread, whether or not a label session is later started.
      this.owner.eventBus.post(new RouteShownEvent(this.route));
   }

   @Override
   public final void onComplete(Object obj) {
      onPolylineReady((PolylineOverlay) obj);
   }
}
