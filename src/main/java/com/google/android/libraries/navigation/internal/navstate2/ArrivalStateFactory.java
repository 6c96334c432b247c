/*
 * Supplier that yields an ArrivalStateStore over the ObjectResolver obtained from its provider;
 * the constructor is private, so instances come only from create.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ArrivalStateFactory implements Supplier {
    private ArrivalStateFactory(Provider<ObjectResolver> storage) {
        this.storageProvider = storage;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public Object get() {
        // Each get call asks the provider again and returns a new store, so callers never share a
        // store object, only whatever resolver the provider returns.
        ArrivalStateStore store = new ArrivalStateStore(storageProvider.get());
        return store;
    }

    private final Provider<ObjectResolver> storageProvider;

    public static ArrivalStateFactory create(Provider<ObjectResolver> storage) {
        return new ArrivalStateFactory(storage);
    }
}
