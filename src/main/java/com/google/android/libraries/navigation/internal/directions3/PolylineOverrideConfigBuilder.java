/*
 * Declares the fluent builder for PolylineOverrideConfig. Each setter returns a builder so calls
 * can chain, as defaultBuilder does, and build produces the config from the values set.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.route.RouteList;

public abstract class PolylineOverrideConfigBuilder {
    /**
     * This is the one setter that defaultBuilder does not call.
     */
    public abstract PolylineOverrideConfigBuilder setRouteList(RouteList routeList);

    public abstract PolylineOverrideConfigBuilder setCalloutsDisplayMode(
            AlternateDisplayMode calloutsDisplayMode);

    public abstract PolylineOverrideConfigBuilder setPinDisplayMode(
            DirectionsMapRequest.PinDisplayMode pinDisplayMode);

    public abstract PolylineOverrideConfigBuilder setAlwaysShowImportantMeasles(
            boolean alwaysShowImportantMeasles);

    public abstract PolylineOverrideConfigBuilder setAllPathsAreActive(boolean allPathsAreActive);

    public abstract PolylineOverrideConfig build();
}
