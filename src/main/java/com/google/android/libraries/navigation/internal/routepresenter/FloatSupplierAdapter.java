/*
 * FloatSupplier that reads the scale field of the DirectionsPreferences obtained from a provider,
 * fetching it again on every call.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.suppliers.FloatSupplier;

final class FloatSupplierAdapter implements FloatSupplier {
    private final Provider trafficDrawConfigProvider;

    FloatSupplierAdapter(Provider provider) {
        this.trafficDrawConfigProvider = provider;
    }

    /**
     * Nothing is stored, so a new value from the provider shows up at once; any other object type
     * fails the cast.
     */
    @Override
    public final float get() {
        return ((DirectionsPreferences) this.trafficDrawConfigProvider.get()).scale;
    }
}
