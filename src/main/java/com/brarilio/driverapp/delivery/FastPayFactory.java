package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.ConnectivityChecker;
import com.brarilio.driverapp.analytics.SystemServiceProvider;
import com.brarilio.driverapp.delivery2.DasherEndpointSwitcher;

import k.a.a;

/**
 * Builds a NetworkChecker from three providers. Each get call resolves every provider again and
 * returns a new instance; nothing is cached here.
 */
public final class FastPayFactory implements a {
    private final a<SystemServiceProvider> systemServiceProviderProvider;
    private final a<ConnectivityChecker> connectivityCheckerProvider;
    private final a<DasherEndpointSwitcher> endpointSwitcherProvider;

    public FastPayFactory(a<SystemServiceProvider> systemServiceProviderProvider, a<ConnectivityChecker> connectivityCheckerProvider, a<DasherEndpointSwitcher> endpointSwitcherProvider) {
        this.systemServiceProviderProvider = systemServiceProviderProvider;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
        this.endpointSwitcherProvider = endpointSwitcherProvider;
    }

    public static FastPayFactory create(
            a<SystemServiceProvider> systemServiceProviderProvider, a<ConnectivityChecker> connectivityCheckerProvider, a<DasherEndpointSwitcher> endpointSwitcherProvider) {
        return new FastPayFactory(systemServiceProviderProvider, connectivityCheckerProvider, endpointSwitcherProvider);
    }

    /**
     * Argument order matches the NetworkChecker constructor; keep both in step when either
     * changes.
     */
    public static NetworkChecker newInstance(
            SystemServiceProvider systemServiceProvider, ConnectivityChecker connectivityChecker, DasherEndpointSwitcher dasherEndpointSwitcher) {
        return new NetworkChecker(systemServiceProvider, connectivityChecker, dasherEndpointSwitcher);
    }

    @Override
    public NetworkChecker get() {
        return newInstance(systemServiceProviderProvider.get(), connectivityCheckerProvider.get(), endpointSwitcherProvider.get());
    }
}
