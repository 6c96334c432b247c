/*
 * Produces ShopDeliverViewModel instances for injection from one provider of ShopDeliveryUseCases;
 * get resolves the provider and passes the use cases to newInstance, which calls the constructor.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import javax.inject.Provider;

public final class RefundFactory implements Provider<ShopDeliverViewModel> {

    private final Provider<ShopDeliveryUseCases> orderManagerProvider;

    public RefundFactory(Provider<ShopDeliveryUseCases> orderManagerProvider) {
        this.orderManagerProvider = orderManagerProvider;
    }

    public static RefundFactory create(Provider<ShopDeliveryUseCases> orderManagerProvider) {
        return new RefundFactory(orderManagerProvider);
    }

    public static ShopDeliverViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases) {
        return new ShopDeliverViewModel(shopDeliveryUseCases);
    }

    @Override
    public ShopDeliverViewModel get() {
        // A new ShopDeliverViewModel is constructed on every call, so repeated calls never return
        // the same object.
        return newInstance(this.orderManagerProvider.get());
    }
}
