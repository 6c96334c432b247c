/*
 * Builds AccountDetailsViewModel instances from seven providers. The constructor only stores the
 * providers. get() resolves all seven at call time, in constructor order, and hands the results to
 * newInstance, which calls the view-model constructor with the same argument order. create and
 * newInstance expose the same two steps statically, so a caller can either wrap providers or pass
 * ready objects.
 */
package com.brarilio.driverapp.ui.account;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AccountModelFactory implements Provider {
    private final Provider<DasherStateManager> sourceProvider;
    
    private final Provider<StartingPointManager> repositoryProvider;
    
    private final Provider<ResourceProvider> settingsProvider;
    
    private final Provider<RemoteConfigHelper> remoteConfigStoreProvider;
    
    private final Provider<VehiclesManager> vehiclesManagerProvider;
    
    /**
     * Supplies the Scheduler passed to the view model as its dispatcher argument; which thread it
     * stands for is decided by whoever binds this provider.
     */
    private final Provider<Scheduler> dispatcherProvider;
    
    private final Provider<DasherExperimentHelper> analyticsProvider;
    
    public AccountModelFactory(Provider<DasherStateManager> sourceProvider,
            Provider<StartingPointManager> repositoryProvider, Provider<ResourceProvider> settingsProvider,
            Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<VehiclesManager> vehiclesManagerProvider,
            Provider<Scheduler> dispatcherProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.remoteConfigStoreProvider = remoteConfigStoreProvider;
        this.vehiclesManagerProvider = vehiclesManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    public static AccountModelFactory create(Provider<DasherStateManager> sourceProvider,
            Provider<StartingPointManager> repositoryProvider, Provider<ResourceProvider> settingsProvider,
            Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<VehiclesManager> vehiclesManagerProvider,
            Provider<Scheduler> dispatcherProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        return new AccountModelFactory(sourceProvider, repositoryProvider, settingsProvider, remoteConfigStoreProvider, vehiclesManagerProvider, dispatcherProvider, analyticsProvider);
    }
    
    /**
     * Parameters map one to one onto the view-model constructor, so adding or reordering a
     * dependency has to be done in the fields, the constructor, create, newInstance and get
     * together.
     */
    public static AccountDetailsViewModel newInstance(DasherStateManager source,
            StartingPointManager repository, ResourceProvider settings, RemoteConfigHelper remoteConfigStore,
            VehiclesManager vehiclesManager, Scheduler dispatcher, DasherExperimentHelper analytics) {
        return new AccountDetailsViewModel(source, repository, settings, remoteConfigStore, vehiclesManager, dispatcher, analytics);
    }
    
    @java.lang.Override
    public AccountDetailsViewModel get() {
        // Every provider is queried on each call, so each new AccountDetailsViewModel receives
        // whatever the providers return at that moment.
        return newInstance(sourceProvider.get(), repositoryProvider.get(), settingsProvider.get(), remoteConfigStoreProvider.get(), vehiclesManagerProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
    }
}
