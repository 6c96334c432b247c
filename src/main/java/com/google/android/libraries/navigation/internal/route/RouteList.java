/*
 * An ordered, iterable list of LatLng2 routes with a selected index and a travel mode. The static
 * of factories check their input. Empty or null input, or an index out of range, gives the shared
 * EMPTY instance; otherwise they build a RouteListImpl. The final helpers such as selectedRoute
 * and sameRoutesAs are built only on the abstract getters.
 */
package com.google.android.libraries.navigation.internal.route;

import android.content.Context;

import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class RouteList implements Iterable<LatLng2> {
    /**
     * EMPTY has no routes, selected index -1 and a null travel mode, so hasRoutes is false for it.
     */
    public static final RouteList EMPTY = new RouteListImpl(dy.g(), -1, null);
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a(
            "com/google/android/libraries/navigation/internal/ha/ah");

    public abstract dy<LatLng2> getRoutes();

    public abstract int getSelectedIndex();

    public abstract TravelMode getTravelMode();

    public static RouteList of(LatLng2 route) {
        // A single route becomes a one-element list with index 0.
        return of(0, dy.a(route));
    }

    public final LatLng2 routeAt(int index) {
        return getRoutes().get(index);
    }

    public final boolean hasRoutes() {
        return !getRoutes().isEmpty();
    }

    public final LatLng2 selectedRoute() {
        return routeAt(getSelectedIndex());
    }

    @Override // java.lang.Iterable
    public Iterator<LatLng2> iterator() {
        return getRoutes().iterator();
    }

    public static RouteList of(int selectedIndex, LatLng2... routes) {
        return of(selectedIndex, Arrays.asList(routes));
    }

    public static RouteList of(int selectedIndex, List<LatLng2> route) {
        if (route == null || route.isEmpty()) {
            return EMPTY;
        }
        // The index must satisfy 0 <= index < size. For example, 3 routes with index 3, or with
        // index -1, log the problem and return EMPTY.
        if (selectedIndex >= route.size() || selectedIndex < 0) {
            LogUtil.log(logger, "selectedIndex %d not in loaded RouteList, which has size %d.",
                    Integer.valueOf(selectedIndex), Integer.valueOf(route.size()));
            return EMPTY;
        }
        // The travel mode is read from the first route only.
        return new RouteListImpl(dy.a(route), selectedIndex, route.get(0).travelMode);
    }

    public static RouteList of(Route3 route, Context context, int selectedIndex) {
        com.google.android.libraries.navigation.internal.zt.ak.a(context);
        com.google.android.libraries.navigation.internal.zt.ak.a(route);
        List<LatLng2> legs = route.getLegs(context);
        if (legs.isEmpty()) {
            return EMPTY;
        }
        // Only the upper bound is checked here. For example, 2 legs with index 2 log and return
        // EMPTY.
        if (selectedIndex >= legs.size()) {
            LogUtil.log(logger, "selectedIndex %d not in loaded RouteList, which has size %d.",
                    Integer.valueOf(selectedIndex), Integer.valueOf(legs.size()));
            return EMPTY;
        }
        return new RouteListImpl(dy.a(legs), selectedIndex, route.getTravelMode());
    }

    public final boolean sameRoutesAs(RouteList other) {
        // Equality compares only the route lists with List.equals; the selected index and travel
        // mode are ignored.
        return hasSameRoutes(other.getRoutes());
    }

    private final boolean hasSameRoutes(List<LatLng2> routes) {
        return getRoutes().equals(routes);
    }

    public final RouteList withSelectedIndex(int index) {
        // No range check is done here, unlike the of factories. The caller must pass an index
        // within getRoutes. Routes and travel mode are reused as they are.
        return new RouteListImpl(getRoutes(), index, getTravelMode());
    }
}
