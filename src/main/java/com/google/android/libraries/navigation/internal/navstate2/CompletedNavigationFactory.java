/*
 * Supplier that produces a CompletedNavigationStore: get delegates to buildCompletedNavigation,
 * which takes the current ObjectResolver from the provider and wraps it in a new store. The
 * private constructor leaves create as the only way to build the factory.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CompletedNavigationFactory implements Supplier {
    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public Object get() {
        return buildCompletedNavigation();
    }

    private CompletedNavigationStore buildCompletedNavigation() {
        // The provider is consulted on every get, so each call returns a fresh store bound to
        // whatever resolver the provider hands out at that moment.
        return wrapStorage(storageProvider.get());
    }

    private static CompletedNavigationStore wrapStorage(ObjectResolver storage) {
        return new CompletedNavigationStore(storage);
    }

    private CompletedNavigationFactory(Provider<ObjectResolver> storage) {
        this.storageProvider = storage;
    }

    private final Provider<ObjectResolver> storageProvider;

    public static CompletedNavigationFactory create(Provider<ObjectResolver> storage) {
        return new CompletedNavigationFactory(storage);
    }
}
