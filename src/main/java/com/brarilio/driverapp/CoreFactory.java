/*
 * Provides NetworkEnvironmentPrefs from AppModule.createCoreConfig, its only dependency. get()
 * delegates to provideCore on every call, so no value is kept here.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreFactory implements Provider {
    private final AppModule module;

    public CoreFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static CoreFactory create(AppModule appModule) {
        return new CoreFactory(appModule);
    }

    public static NetworkEnvironmentPrefs provideCore(AppModule appModule) {
        NetworkEnvironmentPrefs createCoreConfig = appModule.createCoreConfig();
        // createCoreConfig must not return null; otherwise a NullPointerException with this
        // message is thrown.
        Preconditions.checkNotNull(createCoreConfig, "Cannot return null from a non-@Nullable @Provides method");
        return createCoreConfig;
    }

    @Override // javax.inject.Provider
    public NetworkEnvironmentPrefs get() {
        return provideCore(this.module);
    }
}
