/*
 * Relays each event from a route's polyline vertex to the owner's listener, running the call on
 * the owner's callback executor, so the listener learns which route fired.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.proto.bg;
import com.google.android.libraries.navigation.internal.proto.r;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

/** Forwards events of a route's polyline to the route listener, without a value. */
final class VertexNotifyCallback extends bg {

  private final TrafficOverlayManager owner;
  private final aw route;

  VertexNotifyCallback(TrafficOverlayManager owner, aw route) {
    super();
    this.owner = owner;
    this.route = route;
  }

  private final void notifyListener() {
    TrafficOverlayManager.RouteListener localListener = owner.listener;
    if (localListener != null) {
      Executor localExecutor = this.owner.callbackExecutor;
      aw localRoute = route;
      // There is no layer to read here, so the constant zt.b.a is passed as the token for every
      // event. With a null listener the event is dropped.
      localExecutor.execute(
          () ->
              localListener.onSegmentReady(
                  localRoute, (ah) com.google.android.libraries.navigation.internal.zt.b.a));
    }
  }

  @Override
  public final void a(Object localObject) {
    r localVertex = (r) localObject;
    notifyListener();
  }
}
