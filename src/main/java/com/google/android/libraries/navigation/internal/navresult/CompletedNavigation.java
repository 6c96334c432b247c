/*
 * Value record of one finished navigation: the route request, the waypoints, elapsed time, a
 * success flag and a text label. Callers build it through create, which hands the values to the
 * AutoValue_CompletedNavigation subclass that implements the abstract getters.
 */
package com.google.android.libraries.navigation.internal.navresult;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;

import java.io.Serializable;

public abstract class CompletedNavigation implements Serializable {
    public abstract ImmutableList<IntPoint> getWaypoints();
    public abstract Long getElapsedTime();
    public abstract Boolean getSuccess();
    public abstract String getLabel();
    /**
     * Package-private, and the request is held in the SerializableProto wrapper that create puts
     * it in, not as a bare RouteOptions.
     */
    abstract SerializableProto<RouteOptions> getRequest();

    public static CompletedNavigation create(
        RouteOptions request,
        ImmutableList<IntPoint> waypoints,
        Long elapsedTimeMillis,
        Boolean success,
        String reason) {
        return new AutoValue_CompletedNavigation(
            SerializableProto.<RouteOptions>wrap(request), waypoints, elapsedTimeMillis, success, reason);
    }
}
