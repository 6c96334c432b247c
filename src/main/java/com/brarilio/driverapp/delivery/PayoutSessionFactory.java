package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DeliveryRepository;

import k.a.a;

/**
 * Builds a DeliveryImageLoader from the DeliveryRepository provider; every get call returns a new
 * loader.
 */
public final class PayoutSessionFactory implements a {
    private final a<DeliveryRepository> provider;

    public PayoutSessionFactory(a<DeliveryRepository> provider) {
        this.provider = provider;
    }

    public static PayoutSessionFactory create(a<DeliveryRepository> provider) {
        return new PayoutSessionFactory(provider);
    }

    public static DeliveryImageLoader newInstance(DeliveryRepository deliveryRepository) {
        return new DeliveryImageLoader(deliveryRepository);
    }

    @Override
    public DeliveryImageLoader get() {
        return newInstance(provider.get());
    }
}
