/*
 * Wraps calls into native offline routing so that native failures are logged and turned into
 * fallback values instead of thrown exceptions: initialization yields false and tile work yields
 * null. runWithRoadGraphTile brackets a supplier between begin and end calls for one tile, and
 * logNativeError sends resource-exhaustion errors and all others to different logs. The class also
 * builds, once at class load, the serialized no-routes-found response.
 */
package com.google.android.apps.gmm.offline.routing;

import com.google.android.apps.gmm.map.util.jni.NativeCallException;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Helpers for calling into the native offline routing code. */
class OfflineRoutingHelpers {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/apps/gmm/offline/routing/f");

  /**
   * Assigned once in the static initializer and shared by every reader.
   */
  public static final byte[] noRoutesFoundBytes;

  static {
    // Serialized offline response whose route carries the NO_ROUTES_FOUND status.
    TransitRouteProtos.DirectionsRequest.Builder destinationRequest =
        (TransitRouteProtos.DirectionsRequest.Builder)
            TransitRouteProtos.DirectionsRequest.DEFAULT_INSTANCE.s();
    TransitRouteProtos.DirectionsRequest.DirectionsSource directionsSource =
        TransitRouteProtos.DirectionsRequest.DirectionsSource.OFFLINE;
    // The same c_3 check and p() call come before every direct write to a builder's b_4 message
    // below, and clearing the flag makes later checks on that builder skip p().
    if (destinationRequest.c_3) {
      destinationRequest.p();
      destinationRequest.c_3 = false;
    }
    TransitRouteProtos.DirectionsRequest directionsRequest = (TransitRouteProtos.DirectionsRequest)
        destinationRequest.b_4;
    directionsRequest.source = directionsSource.number;
    // Setting bit 2 records source as set; bit 32 on the route and bit 1 on the edit and request
    // do the same for status, route and routeEdit.
    directionsRequest.bitField |= 2;

    TransitRouteProtos.RouteEdit.Builder routeEditBuilder =
        (TransitRouteProtos.RouteEdit.Builder) TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE.s();
    TransitRouteProtos.Route2.Builder route2Builder =
        (TransitRouteProtos.Route2.Builder) TransitRouteProtos.Route2.DEFAULT_INSTANCE.s();
    RouteRequirements.Status routeType = RouteRequirements.Status.NO_ROUTES_FOUND;
    if (route2Builder.c_3) {
      route2Builder.p();
      route2Builder.c_3 = false;
    }
    TransitRouteProtos.Route2 route2 = (TransitRouteProtos.Route2) route2Builder.b_4;
    route2.status = routeType.number;
    route2.bitField |= 32;

    if (routeEditBuilder.c_3) {
      routeEditBuilder.p();
      routeEditBuilder.c_3 = false;
    }
    TransitRouteProtos.RouteEdit routeEdit = (TransitRouteProtos.RouteEdit) routeEditBuilder.b_4;
    // The route is built before it goes into the edit, and the edit before it goes into the
    // request, so each outer message holds a finished inner one.
    TransitRouteProtos.Route2 builtRoute = (TransitRouteProtos.Route2) route2Builder.t();
    // getClass() here only throws a NullPointerException if the built message is null.
    builtRoute.getClass();
    routeEdit.route = builtRoute;
    routeEdit.bitField |= 1;
    if (destinationRequest.c_3) {
      destinationRequest.p();
      destinationRequest.c_3 = false;
    }
    TransitRouteProtos.DirectionsRequest updatedRequest =
        (TransitRouteProtos.DirectionsRequest) destinationRequest.b_4;
    TransitRouteProtos.RouteEdit builtRouteEdit = (TransitRouteProtos.RouteEdit)
        routeEditBuilder.t();
    builtRouteEdit.getClass();
    updatedRequest.routeEdit = builtRouteEdit;
    updatedRequest.bitField |= 1;
    // The finished request is turned into this byte array by o().
    noRoutesFoundBytes = ((TransitRouteProtos.DirectionsRequest) destinationRequest.t()).o();
  }

  // Native functions called by these helpers.
  interface NativeRoutingBridge {
    public boolean nativePerformExpensiveInitialization(long tileId);

    public void nativeBeginRoadGraphTileWork(long tileId);

    public void nativeEndRoadGraphTileWork(long tileId);
  }

  // Runs the supplier between the native begin and end calls for the tile; native errors are
  // logged and yield null.
  public static <T> T runWithRoadGraphTile(NativeRoutingBridge bridge, long tileId,
      bt<T> runnable) {
    // If begin fails, the supplier and the end call are both skipped.
    try {
      bridge.nativeBeginRoadGraphTileWork(tileId);
    } catch (NativeCallException e) {
      logNativeError(e);
      return null;
    }

    T result = null;
    NativeCallException nativeError = null;
    NativeCallException nativeError2 = null;
    try {
      // Only NativeCallException is caught; any other exception still runs the end call in finally
      // and then propagates unlogged.
      result = runnable.a();
    } catch (NativeCallException e) {
      nativeError = e;
    } finally {
      try {
        // Runs in finally so every successful begin is matched by an end, even when the supplier
        // fails.
        bridge.nativeEndRoadGraphTileWork(tileId);
      } catch (NativeCallException e) {
        nativeError2 = e;
        // A failed end discards the supplier's result, so the caller gets null even if the work
        // succeeded.
        result = null;
      }
    }
    // Logging waits until the end call is done: the supplier's error first, then the end error;
    // either may be null.
    logNativeError(nativeError);
    logNativeError(nativeError2);
    return result;
  }

  private static void logNativeError(NativeCallException nativeError) {
    if (nativeError == null) {
      return;
    }
    // RESOURCE_EXHAUSTED goes to the tagged log, and every other code goes to the class logger.
    if (nativeError.code.equals(
        com.google.android.libraries.navigation.internal.ael.a.RESOURCE_EXHAUSTED)) {
      Logs.logWithTag("OfflineRoutingHelpers", nativeError);
    } else {
      Logs.logWithLogger(logger, nativeError);
    }
  }

  public static boolean performInitialization(NativeRoutingBridge bridge, long tile) {
    try {
      // Passes the native boolean through unchanged; only an exception turns into false.
      return bridge.nativePerformExpensiveInitialization(tile);
    } catch (NativeCallException e) {
      logNativeError(e);
      return false;
    }
  }
}
