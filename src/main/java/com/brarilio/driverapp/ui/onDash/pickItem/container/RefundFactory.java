package com.brarilio.driverapp.ui.onDash.pickItem.container;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import k.a.a;

/**
 * The only dependency is ShopDeliveryUseCases; each get() fetches it again and returns a new
 * ShopDeliverViewModel, with nothing cached.
 */
public final class RefundFactory implements a<ShopDeliverViewModel> {

    private final a<ShopDeliveryUseCases> orderManagerProvider;

    public RefundFactory(a<ShopDeliveryUseCases> orderManagerProvider) {
        this.orderManagerProvider = orderManagerProvider;
    }

    public static RefundFactory create(a<ShopDeliveryUseCases> orderManagerProvider) {
        return new RefundFactory(orderManagerProvider);
    }

    public static ShopDeliverViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases) {
        return new ShopDeliverViewModel(shopDeliveryUseCases);
    }

    @Override
    public ShopDeliverViewModel get() {
        return newInstance(this.orderManagerProvider.get());
    }
}
