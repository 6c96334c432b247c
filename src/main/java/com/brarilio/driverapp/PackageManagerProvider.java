/*
 * Supplies the platform PackageManager to the dependency graph by delegating to a module method
 * and rejecting a null result, either through an instance bound to one module or through the
 * static helper.
 */
package com.brarilio.driverapp;

import android.content.pm.PackageManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageManagerProvider implements Provider {

    private final AppModule provider;

    public PackageManagerProvider(AppModule appModule) {
        this.provider = appModule;
    }

    @Override
    public PackageManager get() {
        return providePackageManager(this.provider);
    }

    public static PackageManagerProvider create(AppModule module) {
        return new PackageManagerProvider(module);
    }

    public static PackageManager providePackageManager(AppModule instance) {
        PackageManager providePackageManager = instance.providePackageManager();
        // Throws a NullPointerException carrying this message when the module returns null.
        Preconditions.checkNotNull(providePackageManager, "Cannot return null from a non-@Nullable @Provides method");
        return providePackageManager;
    }
}
