/*
 * Supplier that works out which AlternateDisplayMode to use from the presenter's last route state
 * each time get is called, letting a polyline override, when present, take priority over the
 * presenter's search-mode rule.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.directions3.PolylineOverrideConfig;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

final class DataSupplier implements Supplier {
    private final RoutePresenter presenter;

    DataSupplier(RoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    /**
     * lastRouteState must be set before get runs; with no override the decision falls to
     * presenter.resolveSearchMode for that same state.
     */
    private final AlternateDisplayMode resolveState() {
        RouteState routeState = this.presenter.lastRouteState;
        PolylineOverrideConfig polylineOverrideConfig = routeState.polylineOverride;
        if (polylineOverrideConfig != null) {
            return polylineOverrideConfig.getCalloutsDisplayMode();
        }
        return this.presenter.resolveSearchMode(routeState);
    }

    @Override
    public final Object get() {
        return resolveState();
    }
}
