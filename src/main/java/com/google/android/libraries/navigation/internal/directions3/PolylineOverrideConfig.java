/*
 * Defines the read-only view of polyline display settings that PolylineOverride implements and
 * that SearchOptions holds in its overrideConfig field. It also offers a factory for a builder
 * with preset values.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.route.RouteList;

public abstract class PolylineOverrideConfig {
    /** Returns a builder preset with default display modes and both flags off. */
    public static PolylineOverrideConfigBuilder defaultBuilder() {
        // The route list is left unset here; callers supply it with setRouteList on the returned
        // builder before calling build.
        return new PolylineOverrideConfigBuilderImpl()
                .setCalloutsDisplayMode(AlternateDisplayMode.SHOW_ALL)
                .setPinDisplayMode(DirectionsMapRequest.PinDisplayMode.FIRST_DESTINATION)
                .setAlwaysShowImportantMeasles(false)
                .setAllPathsAreActive(false);
    }

    public abstract RouteList getRouteList();

    public abstract AlternateDisplayMode getCalloutsDisplayMode();

    public abstract DirectionsMapRequest.PinDisplayMode getPinDisplayMode();

    public abstract boolean isAlwaysShowImportantMeasles();

    public abstract boolean isAllPathsAreActive();

}
