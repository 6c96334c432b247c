/*
 * Keeps one CompletedNavigation record in an ObjectResolver under the COMPLETED_NAVIGATION key,
 * with read, remove and write operations that all use that key. Writes take the raw parts and
 * assemble the record through CompletedNavigation.create.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.cache.CacheNamespace;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.navresult.CompletedNavigation;

public final class CompletedNavigationStore {
    private final ObjectResolver storage;

    public CompletedNavigationStore(ObjectResolver storage) {
        this.storage = Preconditions.checkNotNull(storage, "storage");
    }

    public CompletedNavigation getCompletedNavigation() {
        // Throws ClassCastException if the key holds another type; a null from the resolver comes
        // back as null.
        return (CompletedNavigation)storage.get(CacheNamespace.COMPLETED_NAVIGATION);
    }

    public void clearCompletedNavigation() {
        storage.remove(CacheNamespace.COMPLETED_NAVIGATION);
    }

    public void setCompletedNavigation(
            RouteOptions request,
            ImmutableList<IntPoint> waypoints,
            Long elapsedTimeMillis,
            Boolean success,
            String reason) {
        // The record is built here rather than by callers, so on this path the RouteOptions
        // request is wrapped in SerializableProto before it is stored.
        storage.put(
            CacheNamespace.COMPLETED_NAVIGATION,
            CompletedNavigation.create(request, waypoints, elapsedTimeMillis, success, reason));
    }
}
