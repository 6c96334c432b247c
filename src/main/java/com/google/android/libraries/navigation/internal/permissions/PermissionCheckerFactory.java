/*
 * Supplier that builds a new RuntimePermissionChecker on each get call, using whatever Context the
 * injected provider returns at that moment. Because the constructor is private, create is the way
 * to obtain the factory, while newChecker builds a checker directly from a Context you already
 * hold.
 */
package com.google.android.libraries.navigation.internal.permissions;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.provision.Provider;

public final class PermissionCheckerFactory implements Supplier {
    private final Provider<Context> contextProvider;

    private PermissionCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionCheckerFactory create(Provider<Context> contextProvider) {
        return new PermissionCheckerFactory(contextProvider);
    }

    private final RuntimePermissionChecker createChecker() {
        // The provider is queried on every call, so any reuse of the Context is up to the
        // provider.
        return newChecker(this.contextProvider.get());
    }

    public static RuntimePermissionChecker newChecker(Context context) {
        return new RuntimePermissionChecker(context);
    }

    @Override
    public final Object get() {
        return this.createChecker();
    }
}
