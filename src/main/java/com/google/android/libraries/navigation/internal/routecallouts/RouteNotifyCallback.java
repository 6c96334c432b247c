/*
 * Relays each update from a route's layer to the owner's listener, running the call on the owner's
 * callback executor with the route and the layer's e() value. The update object itself is not
 * read.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.proto.bg;
import com.google.android.libraries.navigation.internal.proto.n_2;
import com.google.android.libraries.navigation.internal.proto.s;

import java.util.concurrent.Executor;

/** Forwards events of a route's incident label to the route listener. */
final class RouteNotifyCallback extends bg {

  private final TrafficOverlayManager owner;
  private final aw route;
  private final n_2 layer;

  RouteNotifyCallback(TrafficOverlayManager owner, aw route, n_2 layer) {
    super();
    this.owner = owner;
    this.route = route;
    this.layer = layer;
  }

  private final void notifyListener() {
    TrafficOverlayManager.RouteListener localListener = owner.listener;
    if (localListener != null) {
      Executor localExecutor = this.owner.callbackExecutor;
      aw localRoute = route;
      n_2 localLayer = layer;
      // layer.e() runs inside the lambda, so its value is taken when the executor runs the task,
      // not when the update arrived. With a null listener no task is queued.
      localExecutor.execute(() -> localListener.onSegmentReady(localRoute, localLayer.e()));
    }
  }

  @Override
  public final void a(Object localObject) {
    s localUpdate = (s) localObject;
    notifyListener();
  }
}
