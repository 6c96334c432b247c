/*
 * Immutable RouteList value holding a non-null list of routes, a selected index and a display
 * travel mode that may be null. Equality, hashing and the string form are all built from those
 * three values.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;

final class RouteListImpl extends RouteList {
    private final ImmutableList<LatLng2> routes;
    private final int selectedIndex;
    private final TravelMode travelMode;

    /**
     * Only routes is null-checked. selectedIndex is not compared against the list size, and
     * travelMode may be null.
     */
    RouteListImpl(ImmutableList<LatLng2> routes, int selectedIndex, TravelMode travelMode) {
        if (routes == null) {
            throw new NullPointerException("Null routes");
        }
        this.routes = routes;
        this.selectedIndex = selectedIndex;
        this.travelMode = travelMode;
    }

    @Override
    protected ImmutableList<LatLng2> getRoutes() {
        return this.routes;
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public TravelMode getDisplayTravelMode() {
        return this.travelMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RouteList) {
            RouteList routeList = (RouteList) obj;
            if (this.routes.equals(routeList.getRoutes()) && this.selectedIndex == routeList.getSelectedIndex()) {
                TravelMode travelMode = this.travelMode;
                // A null travel mode equals only another null mode.
                return travelMode == null ? routeList.getDisplayTravelMode() == null : travelMode.equals(routeList.getDisplayTravelMode());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR mix as the other value classes, and a null travel
        // mode contributes 0.
        int hashCode = ((this.routes.hashCode() ^ 1000003) * 1000003) ^ this.selectedIndex;
        TravelMode travelMode = this.travelMode;
        return hashCode * 1000003 ^ (travelMode == null ? 0 : travelMode.hashCode());
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.routes);
        int i = this.selectedIndex;
        String valueOf2 = String.valueOf(this.travelMode);
        // The capacity 71 is the 60 characters of fixed label text plus 11 for the index digits;
        // the two string values' lengths are added to it.
        return new StringBuilder(String.valueOf(valueOf).length() + 71 + String.valueOf(valueOf2).length()).append("RouteList{routes=").append(valueOf).append(", getSelectedIndex=").append(i).append(", getDisplayTravelMode=").append(valueOf2).append("}").toString();
    }
}
