/*
 * Injection factory that produces a String. Each get resolves the Application and VersionSource
 * providers and returns WireFormat.buildClientIdentifier applied to them. Nothing is cached, so
 * the string is rebuilt on every call.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class UserAgentProvider implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<VersionSource> versionSourceProvider;

    private UserAgentProvider(Provider<Application> applicationProvider, Provider<VersionSource> versionSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.versionSourceProvider = versionSourceProvider;
    }

    /**
     * Only way to obtain an instance, as the constructor is private.
     */
    public static UserAgentProvider create(Provider<Application> applicationProvider, Provider<VersionSource> versionSourceProvider) {
        return new UserAgentProvider(applicationProvider, versionSourceProvider);
    }

    /**
     * Both providers are read when get runs, application first, matching the argument order of
     * buildClientIdentifier.
     */
    private final String build() {
        return WireFormat.buildClientIdentifier(this.applicationProvider.get(), this.versionSourceProvider.get());
    }

    @Override
    public final Object get() {
        return build();
    }
}
