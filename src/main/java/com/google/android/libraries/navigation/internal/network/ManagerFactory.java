/*
 * Injection factory that builds a ClientInfo from an Application and a VersionInfo. create stores
 * the two providers. Each get call resolves both providers, hands the values to
 * NavigationModule.newManager, passes the result through Bindings.checkNotNull and returns it.
 * Because newManager constructs a new ClientInfo every time, no instance is shared between calls.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

public final class ManagerFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<VersionInfo> versionInfoProvider;

    private ManagerFactory(Provider<Application> applicationProvider, Provider<VersionInfo> versionInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.versionInfoProvider = versionInfoProvider;
    }

    /**
     * Only way to obtain an instance, since the constructor is private.
     */
    public static ManagerFactory create(Provider<Application> applicationProvider, Provider<VersionInfo> versionInfoProvider) {
        return new ManagerFactory(applicationProvider, versionInfoProvider);
    }

    private final ClientInfo build() {
        return newManager(this.applicationProvider.get(), this.versionInfoProvider.get());
    }

    private static ClientInfo newManager(Application application, VersionInfo versionInfo) {
        return Bindings.checkNotNull(NavigationModule.newManager(application, versionInfo));
    }

    @Override
    public final Object get() {
        return build();
    }
}
