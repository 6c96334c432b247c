/*
 * Persists a route through a SavedRouteStore under RestoreType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION
 * and records in the ObjectResolver whether its waypoints changed. Reads go through a static
 * Snapshot cache shared by every instance: getRoute loads from the saved store only when that
 * cache is null, storeRoute refreshes it, and clearDirections empties it along with the saved copy
 * and the flag.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.cache.CacheNamespace;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfo;
import com.google.android.libraries.navigation.internal.routesave.RestoreType;
import com.google.android.libraries.navigation.internal.routesave.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.routesave.SavedRouteStore;
import com.google.android.libraries.navigation.internal.session3.Snapshot;
import com.google.android.libraries.navigation.internal.session3.ConnectionType;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;

import java.util.concurrent.Executor;

public final class DirectionsStore {
    private final ObjectResolver storage;
    private final SavedRouteStore directionsFetcher;
    private final Context context;
    private final Clock clock;
    /**
     * Resolved only inside storeRoute, so no RestrictionCheck is obtained just to build the store
     * or to read a route.
     */
    private final Lazy<RestrictionCheck> listenerProvider;

    public DirectionsStore(ObjectResolver storage, Context context, Executor executor, Executor backgroundExecutor, Lazy<RestrictionCheck> listener, Clock clock) {
        this.storage = Preconditions.checkNotNull(storage, "storage");
        this.context = context;
        // Each instance creates its own SavedRouteStore from the context and both executors.
        this.directionsFetcher = new SavedRouteStore(context, executor, backgroundExecutor);
        this.clock = clock;
        this.listenerProvider = listener;
    }

    public Route getRoute() {
        Snapshot directions = DirectionsStore.cachedDirections;
        if (directions == null) {
            // On a cache miss the load result is cached even when it is null, and a null cache
            // triggers another load on the next call.
            directions = fetchDirections();
        }

        Route route = null;
        if (directions != null) {
            // A null snapshot, whether the cache and the load both came up empty, yields a null
            // route.
            route = RouteRequestBuilder.toRoute(directions, context);
        }
        return route;
    }

    private Snapshot fetchDirections() {
        Snapshot directions = directionsFetcher.load(RestoreType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);
        DirectionsStore.cachedDirections = directions;
        return directions;
    }

    public boolean hasWaypointsChanged() {
        Boolean changed = (Boolean)storage.get(CacheNamespace.WAYPOINTS_CHANGED_IN_NAVIGATION);
        // An absent flag counts as unchanged, so this returns false before any route has been
        // stored.
        return changed != null ? changed : false;
    }

    public void clearDirections() {
        directionsFetcher.delete(RestoreType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);
        storage.remove(CacheNamespace.WAYPOINTS_CHANGED_IN_NAVIGATION);
        // Resetting the static cache makes the next getRoute go back to the saved store instead of
        // returning the deleted snapshot.
        DirectionsStore.cachedDirections = null;
    }

    public void storeRoute(Route route, boolean waypointChanged) {
        if (route == null) {
          return;
        }
        long now = clock.currentTimeMillis();
        RouteInfo routeInfo = RouteInfo.from(route);
        RestrictionCheck triplistener = listenerProvider.get();
        // A restricted check maps to PROJECTED, anything else to PHONE.
        ConnectionType connectionType = triplistener.isRestricted() ? ConnectionType.PROJECTED : ConnectionType.PHONE;
        Snapshot directions = RouteRequestBuilder.toSnapshot(now, routeInfo, route, connectionType, route.routeIndex, RestoreType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);
        // If no snapshot can be built, nothing is saved and the previous flag and cache are left
        // as they were.
        if (directions == null) {
          return;
        }
        directionsFetcher.save(RestoreType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION, directions);
        storage.put(CacheNamespace.WAYPOINTS_CHANGED_IN_NAVIGATION, waypointChanged);
        DirectionsStore.cachedDirections = directions;
    }

    // Last directions loaded or stored, shared by all instances.
    private static Snapshot cachedDirections = null;
}
