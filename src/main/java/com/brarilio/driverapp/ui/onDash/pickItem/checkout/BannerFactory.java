/*
 * Creates PickItemCheckoutViewModel instances for injection. It stores providers for a
 * TaskManager, a ResourceProvider, a Scheduler and the shop-delivery use cases; get resolves all
 * four and forwards them to newInstance, which calls the constructor, and create is a static
 * equivalent of the constructor.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.checkout;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class BannerFactory implements Provider<PickItemCheckoutViewModel> {

    /**
     * pickupProvider yields the TaskManager and orderRepositoryProvider the ResourceProvider; the
     * generic types, not the names, decide what each supplies.
     */
    private final Provider<TaskManager> pickupProvider;
    private final Provider<ResourceProvider> orderRepositoryProvider;
    private final Provider<Scheduler> dispatcherProvider;
    private final Provider<ShopDeliveryUseCases> orderManagerProvider;

    public BannerFactory(Provider<TaskManager> pickupProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryUseCases> orderManagerProvider) {
        this.pickupProvider = pickupProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static BannerFactory create(Provider<TaskManager> pickupProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryUseCases> orderManagerProvider) {
        return new BannerFactory(pickupProvider, orderRepositoryProvider, dispatcherProvider, orderManagerProvider);
    }

    public static PickItemCheckoutViewModel newInstance(TaskManager taskManager, ResourceProvider resourceProvider, Scheduler scheduler, ShopDeliveryUseCases shopDeliveryUseCases) {
        return new PickItemCheckoutViewModel(taskManager, resourceProvider, scheduler, shopDeliveryUseCases);
    }

    @Override
    public PickItemCheckoutViewModel get() {
        // Each call builds a separate view model, with arguments in constructor order: task
        // manager, resources, scheduler, use cases.
        return newInstance(this.pickupProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get(), this.orderManagerProvider.get());
    }
}
