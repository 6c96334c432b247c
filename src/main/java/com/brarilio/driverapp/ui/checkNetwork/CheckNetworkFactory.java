package com.brarilio.driverapp.ui.checkNetwork;

import com.brarilio.driverapp.delivery.NetworkChecker;

import j.c.d0;
import k.a.a;

/**
 * Builds a CheckNetworkViewModel. Each get() call reads both sources again and returns a new view
 * model.
 */
public final class CheckNetworkFactory implements a {
    private final a<NetworkChecker> networkProvider;
    
    private final a<d0> dispatcherProvider;
    
    public CheckNetworkFactory(a<NetworkChecker> networkProvider,
            a<d0> dispatcherProvider) {
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
    
    public static CheckNetworkFactory create(a<NetworkChecker> networkProvider,
            a<d0> dispatcherProvider) {
        return new CheckNetworkFactory(networkProvider, dispatcherProvider);
    }
    
    /**
     * Argument order mirrors the CheckNetworkViewModel constructor.
     */
    public static CheckNetworkViewModel newInstance(NetworkChecker network, d0 dispatcher) {
        return new CheckNetworkViewModel(network, dispatcher);
    }
    
    @java.lang.Override
    public CheckNetworkViewModel get() {
        return newInstance(networkProvider.get(), dispatcherProvider.get());
    }
}
