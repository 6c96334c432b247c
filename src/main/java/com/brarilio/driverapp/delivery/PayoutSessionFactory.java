/*
 * Builds a DeliveryImageLoader around a DeliveryRepository that is taken from its provider only
 * when get runs. create is equivalent to the constructor, and newInstance builds from a repository
 * that is already at hand, without the provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DeliveryRepository;

import javax.inject.Provider;

public final class PayoutSessionFactory implements Provider {
    private final Provider<DeliveryRepository> provider;

    public PayoutSessionFactory(Provider<DeliveryRepository> provider) {
        this.provider = provider;
    }

    public static PayoutSessionFactory create(Provider<DeliveryRepository> provider) {
        return new PayoutSessionFactory(provider);
    }

    public static DeliveryImageLoader newInstance(DeliveryRepository deliveryRepository) {
        return new DeliveryImageLoader(deliveryRepository);
    }

    @Override
    public DeliveryImageLoader get() {
        // Each call yields a new loader.
        return newInstance(provider.get());
    }
}
