/*
 * Adapts a LocationSource to the LocationSupplier interface by passing each getLocation call
 * straight to the wrapped source, with no caching or filtering. LocationUpdateManager builds one
 * to feed its route updater.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.location.LocationSupplier;

final class BearingSupplier implements LocationSupplier {
    private final LocationSource source;

    public BearingSupplier(LocationSource locationSource) {
        this.source = locationSource;
    }

    @Override
    public final GmmLocation getLocation() {
        return this.source.getLocation();
    }
}
