/*
 * Builds a NetworkChecker from a system service provider, a connectivity checker and an endpoint
 * switcher, each taken from its Provider only when get runs. create is equivalent to the
 * constructor. newInstance is the single place that calls the NetworkChecker constructor, so get
 * and any caller holding the values directly build it the same way.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.ConnectivityChecker;
import com.brarilio.driverapp.analytics.SystemServiceProvider;
import com.brarilio.driverapp.delivery2.DasherEndpointSwitcher;

import javax.inject.Provider;

public final class FastPayFactory implements Provider {
    private final Provider<SystemServiceProvider> systemServiceProviderProvider;
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;
    private final Provider<DasherEndpointSwitcher> endpointSwitcherProvider;

    public FastPayFactory(Provider<SystemServiceProvider> systemServiceProviderProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<DasherEndpointSwitcher> endpointSwitcherProvider) {
        this.systemServiceProviderProvider = systemServiceProviderProvider;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
        this.endpointSwitcherProvider = endpointSwitcherProvider;
    }

    public static FastPayFactory create(
            Provider<SystemServiceProvider> systemServiceProviderProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<DasherEndpointSwitcher> endpointSwitcherProvider) {
        return new FastPayFactory(systemServiceProviderProvider, connectivityCheckerProvider, endpointSwitcherProvider);
    }

    /**
     * Usable without providers when the three dependencies are already at hand; the three
     * parameter types differ, so swapped arguments do not compile.
     */
    public static NetworkChecker newInstance(
            SystemServiceProvider systemServiceProvider, ConnectivityChecker connectivityChecker, DasherEndpointSwitcher dasherEndpointSwitcher) {
        return new NetworkChecker(systemServiceProvider, connectivityChecker, dasherEndpointSwitcher);
    }

    @Override
    public NetworkChecker get() {
        // A fresh NetworkChecker is built on every call, and each of the three providers is asked
        // once, in declaration order.
        return newInstance(systemServiceProviderProvider.get(), connectivityCheckerProvider.get(), endpointSwitcherProvider.get());
    }
}
