package com.brarilio.driverapp.ui.onDash.pickItem.checkout;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;
import k.a.a;

/**
 * Returns a new PickItemCheckoutViewModel per get(); the four sources are read in argument order
 * each time.
 */
public final class BannerFactory implements a<PickItemCheckoutViewModel> {

    private final a<TaskManager> pickupProvider;
    private final a<ResourceProvider> orderRepositoryProvider;
    private final a<d0> dispatcherProvider;
    private final a<ShopDeliveryUseCases> orderManagerProvider;

    /**
     * pickupProvider yields the TaskManager and orderRepositoryProvider the ResourceProvider; the
     * names do not follow the types.
     */
    public BannerFactory(a<TaskManager> pickupProvider, a<ResourceProvider> orderRepositoryProvider, a<d0> dispatcherProvider, a<ShopDeliveryUseCases> orderManagerProvider) {
        this.pickupProvider = pickupProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static BannerFactory create(a<TaskManager> pickupProvider, a<ResourceProvider> orderRepositoryProvider, a<d0> dispatcherProvider, a<ShopDeliveryUseCases> orderManagerProvider) {
        return new BannerFactory(pickupProvider, orderRepositoryProvider, dispatcherProvider, orderManagerProvider);
    }

    /**
     * Argument order must match the view model constructor; the four types all differ, so a swap
     * fails to compile.
     */
    public static PickItemCheckoutViewModel newInstance(TaskManager taskManager, ResourceProvider resourceProvider, d0 scheduler, ShopDeliveryUseCases shopDeliveryUseCases) {
        return new PickItemCheckoutViewModel(taskManager, resourceProvider, scheduler, shopDeliveryUseCases);
    }

    @Override
    public PickItemCheckoutViewModel get() {
        return newInstance(this.pickupProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get(), this.orderManagerProvider.get());
    }
}
