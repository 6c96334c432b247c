/*
 * Creates CheckNetworkViewModel instances from a NetworkChecker provider and a Scheduler provider.
 * get() resolves both on each call and passes them to newInstance, which calls the view-model
 * constructor, so every call yields a new view model.
 */
package com.brarilio.driverapp.ui.checkNetwork;

import com.brarilio.driverapp.delivery.NetworkChecker;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class CheckNetworkFactory implements Provider {
    private final Provider<NetworkChecker> networkProvider;
    
    /**
     * Supplies the Scheduler handed to the view model as its dispatcher.
     */
    private final Provider<Scheduler> dispatcherProvider;
    
    public CheckNetworkFactory(Provider<NetworkChecker> networkProvider,
            Provider<Scheduler> dispatcherProvider) {
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
    
    public static CheckNetworkFactory create(Provider<NetworkChecker> networkProvider,
            Provider<Scheduler> dispatcherProvider) {
        return new CheckNetworkFactory(networkProvider, dispatcherProvider);
    }
    
    public static CheckNetworkViewModel newInstance(NetworkChecker network, Scheduler dispatcher) {
        return new CheckNetworkViewModel(network, dispatcher);
    }
    
    @java.lang.Override
    public CheckNetworkViewModel get() {
        return newInstance(networkProvider.get(), dispatcherProvider.get());
    }
}
