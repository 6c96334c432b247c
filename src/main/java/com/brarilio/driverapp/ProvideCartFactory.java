/*
 * Supplies a ForceRefresher that AppModule.provideDeliveryAssignmentManager builds from a
 * LocationTracker, a TelemetrySender, a TaskManager and a DasherStateManager. Four providers are
 * captured at construction. get() reads each once, left to right, and forwards the results in the
 * same order to the static provideCart, which null-checks the module's return. Argument position,
 * not the field or parameter name, ties each provider to its module parameter.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.util.ForceRefresher;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.dispatch.TelemetrySender;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCartFactory implements Provider<ForceRefresher> {
    private final AppModule module;
    /**
     * Supplies the LocationTracker passed first to the module.
     */
    private final Provider<LocationTracker> cartStoreProvider;
    /**
     * Supplies the TelemetrySender passed second.
     */
    private final Provider<TelemetrySender> storeProvider;
    /**
     * Supplies the TaskManager passed third.
     */
    private final Provider<TaskManager> repositoryProvider;
    /**
     * Supplies the DasherStateManager passed fourth, which provideCart names sendRequest.
     */
    private final Provider<DasherStateManager> helperProvider;

    public ProvideCartFactory(AppModule module, Provider<LocationTracker> cartStoreProvider, Provider<TelemetrySender> storeProvider, Provider<TaskManager> repositoryProvider, Provider<DasherStateManager> helperProvider) {
        this.module = module;
        this.cartStoreProvider = cartStoreProvider;
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    public static ProvideCartFactory create(AppModule module, Provider<LocationTracker> cartStoreProvider, Provider<TelemetrySender> storeProvider, Provider<TaskManager> repositoryProvider, Provider<DasherStateManager> helperProvider) {
        return new ProvideCartFactory(module, cartStoreProvider, storeProvider, repositoryProvider, helperProvider);
    }

    public static ForceRefresher provideCart(AppModule module, LocationTracker cartStore, TelemetrySender itemStore, TaskManager repository, DasherStateManager sendRequest) {
        // checkNotNull throws NullPointerException with the given message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideDeliveryAssignmentManager(cartStore, itemStore, repository, sendRequest), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ForceRefresher get() {
        return provideCart(this.module, this.cartStoreProvider.get(), this.storeProvider.get(), this.repositoryProvider.get(), this.helperProvider.get());
    }
}
