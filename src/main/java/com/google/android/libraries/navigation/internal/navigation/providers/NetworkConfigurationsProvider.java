/*
 * Supplier adapter that turns a Provider of NetworkConfigurations into a
 * NetworkConfigurationsHandler. get() wraps the stored provider rather than resolving it, so the
 * configuration is looked up only if and when the handler asks the provider for it.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class NetworkConfigurationsProvider implements Supplier {
    private final Provider<NetworkConfigurations> provider;

    public static NetworkConfigurationsProvider create(Provider<NetworkConfigurations> provider) {
        return new NetworkConfigurationsProvider(provider);
    }

    private static NetworkConfigurationsHandler createHandler(Provider<NetworkConfigurations> handler) {
        return new NetworkConfigurationsHandler(handler);
    }

    @Override
    public final Object get() {
        // Builds a new handler on every call with no caching, and every handler shares the same
        // provider.
        return NetworkConfigurationsProvider.createHandler(this.provider);
    }

    private NetworkConfigurationsProvider(Provider<NetworkConfigurations> provider) {
        this.provider = provider;
    }
}
