/*
 * Wires the TaskManager for injection from the module and nine providers. The constructor takes
 * them in one order and stores each in a field whose name does not follow its type. get() passes
 * them in provideDataRepository's order, which is also the order of provideDeliveryRepository. The
 * nine types all differ from each other, so pair values by type.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressImagesRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressInstructionsRepository;
import com.brarilio.driverapp.delivery2.NavigationRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.NotificationHelper;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TaskManager through AppModule.provideDeliveryRepository from nine provided
 * dependencies. Each get() resolves all nine providers and calls the component again; nothing is
 * held between calls.
 */
public final class DataRepositoryFactory implements Provider {
    private final AppModule component;
    /**
     * Field names do not match types: navigationProvider holds the GlobalVariableManager,
     * repositoryProvider the NotificationHelper, sessionProvider the DeliveryRepository and
     * localRepositoryProvider the NavigationRepository.
     */
    private final Provider<NavigationRepository> localRepositoryProvider;
    private final Provider<DasherExperimentHelper> sessionManagerProvider;
    private final Provider<BypassStateRepository> storeProvider;
    private final Provider<DropoffAddressImagesRepository> cacheProvider;
    private final Provider<GlobalVariableManager> navigationProvider;
    private final Provider<DropoffAddressInstructionsRepository> modelProvider;
    private final Provider<NotificationHelper> repositoryProvider;
    private final Provider<LocationTracker> stateProvider;
    private final Provider<DeliveryRepository> sessionProvider;

    /**
     * This order (global variable manager first, navigation repository last) is the same as
     * provideDataRepository's, though the fields are declared in a different order.
     */
    public DataRepositoryFactory(AppModule appComponent, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<DeliveryRepository> deliveryRepositoryProvider, Provider<DropoffAddressInstructionsRepository> instructionsRepositoryProvider, Provider<DropoffAddressImagesRepository> imagesRepositoryProvider, Provider<BypassStateRepository> bypassStateRepositoryProvider, Provider<LocationTracker> locationTrackerProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<NavigationRepository> navigationRepositoryProvider) {
        this.component = appComponent;
        this.navigationProvider = globalVariableManagerProvider;
        this.repositoryProvider = notificationHelperProvider;
        this.sessionProvider = deliveryRepositoryProvider;
        this.modelProvider = instructionsRepositoryProvider;
        this.cacheProvider = imagesRepositoryProvider;
        this.storeProvider = bypassStateRepositoryProvider;
        this.stateProvider = locationTrackerProvider;
        this.sessionManagerProvider = experimentHelperProvider;
        this.localRepositoryProvider = navigationRepositoryProvider;
    }

    /**
     * Takes the providers in the constructor's order and forwards them unchanged.
     */
    public static DataRepositoryFactory create(AppModule appComponent, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<DeliveryRepository> deliveryRepositoryProvider, Provider<DropoffAddressInstructionsRepository> instructionsRepositoryProvider, Provider<DropoffAddressImagesRepository> imagesRepositoryProvider, Provider<BypassStateRepository> bypassStateRepositoryProvider, Provider<LocationTracker> locationTrackerProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<NavigationRepository> navigationRepositoryProvider) {
        return new DataRepositoryFactory(appComponent, globalVariableManagerProvider, notificationHelperProvider, deliveryRepositoryProvider, instructionsRepositoryProvider, imagesRepositoryProvider, bypassStateRepositoryProvider, locationTrackerProvider, experimentHelperProvider, navigationRepositoryProvider);
    }

    /**
     * Parameter names are unrelated to types: session is the NotificationHelper, state the
     * DeliveryRepository and cache the BypassStateRepository. The values go to
     * provideDeliveryRepository in the same positions.
     */
    public static TaskManager provideDataRepository(AppModule appComponent, GlobalVariableManager navigation, NotificationHelper session, DeliveryRepository state, DropoffAddressInstructionsRepository repository, DropoffAddressImagesRepository store, BypassStateRepository cache, LocationTracker navigationProvider, DasherExperimentHelper modelProvider, NavigationRepository sessionProvider) {
        TaskManager provideDeliveryRepository = appComponent.provideDeliveryRepository(navigation, session, state, repository, store, cache, navigationProvider, modelProvider, sessionProvider);
        // Throws NullPointerException with this message if the module yields no TaskManager.
        Preconditions.checkNotNull(provideDeliveryRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeliveryRepository;
    }

    @Override // javax.inject.Provider
    public TaskManager get() {
        // Providers are resolved left to right in provideDataRepository's order, from
        // navigationProvider (GlobalVariableManager) to localRepositoryProvider
        // (NavigationRepository). If one throws, the remaining providers and the module are
        // skipped.
        return provideDataRepository(this.component, this.navigationProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get(), this.modelProvider.get(), this.cacheProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.sessionManagerProvider.get(), this.localRepositoryProvider.get());
    }
}
