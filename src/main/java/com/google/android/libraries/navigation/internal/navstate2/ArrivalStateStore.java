/*
 * Typed read, write and removal of a Placemark held in an ObjectResolver under the single
 * ARRIVED_AT_PLACEMARK key.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.cache.CacheNamespace;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.places.result.Placemark;

public final class ArrivalStateStore {
    private final ObjectResolver storage;

    public ArrivalStateStore(ObjectResolver storage) {
        // Fails at construction on a null resolver, so the three accessors never run against a
        // null field.
        this.storage = Preconditions.checkNotNull(storage, "storage");
    }

    public Placemark getArrivedAtPlacemark() {
        // The cast throws ClassCastException if something other than a Placemark was put under
        // this key; a null from the resolver passes through as null.
        return (Placemark)storage.get(CacheNamespace.ARRIVED_AT_PLACEMARK);
    }

    public void clearArrivedAtPlacemark() {
        storage.remove(CacheNamespace.ARRIVED_AT_PLACEMARK);
    }

    public void setArrivedAtPlacemark(Placemark placemark) {
        storage.put(CacheNamespace.ARRIVED_AT_PLACEMARK, placemark);
    }
}
