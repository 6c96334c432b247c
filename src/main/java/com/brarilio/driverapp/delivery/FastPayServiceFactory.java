package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.AuthenticatedImageLoader;
import com.brarilio.driverapp.analytics.GlideProvider;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.ShopDeliveryRepository;

import j.c.d0;

import k.a.a;

/**
 * Builds a ShopDeliveryUseCases from five providers. Each get call resolves all five again and
 * returns a new instance; nothing is cached here.
 */
public final class FastPayServiceFactory implements a {
    private final a<ShopDeliveryRepository> shopDeliveryRepositoryProvider;
    private final a<DeliveryRepository> deliveryRepositoryProvider;
    private final a<GlideProvider> glideProviderProvider;
    private final a<d0> schedulerProvider;
    private final a<AuthenticatedImageLoader> authenticatedImageLoaderProvider;

    public FastPayServiceFactory(
            a<ShopDeliveryRepository> shopDeliveryRepositoryProvider,
            a<DeliveryRepository> deliveryRepositoryProvider,
            a<GlideProvider> glideProviderProvider,
            a<d0> schedulerProvider,
            a<AuthenticatedImageLoader> authenticatedImageLoaderProvider) {
        this.shopDeliveryRepositoryProvider = shopDeliveryRepositoryProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.glideProviderProvider = glideProviderProvider;
        this.schedulerProvider = schedulerProvider;
        this.authenticatedImageLoaderProvider = authenticatedImageLoaderProvider;
    }

    public static FastPayServiceFactory create(
            a<ShopDeliveryRepository> shopDeliveryRepositoryProvider,
            a<DeliveryRepository> deliveryRepositoryProvider,
            a<GlideProvider> glideProviderProvider,
            a<d0> schedulerProvider,
            a<AuthenticatedImageLoader> authenticatedImageLoaderProvider) {
        return new FastPayServiceFactory(shopDeliveryRepositoryProvider, deliveryRepositoryProvider, glideProviderProvider, schedulerProvider, authenticatedImageLoaderProvider);
    }

    /**
     * Arguments go in the same order as the ShopDeliveryUseCases constructor: two repositories,
     * the GlideProvider, the d0 value and the image loader. Keep the order in step when the
     * constructor changes.
     */
    public static ShopDeliveryUseCases newInstance(
            ShopDeliveryRepository shopDeliveryRepository,
            DeliveryRepository deliveryRepository,
            GlideProvider glideProvider,
            d0 scheduler,
            AuthenticatedImageLoader authenticatedImageLoader) {
        return new ShopDeliveryUseCases(
                shopDeliveryRepository, deliveryRepository, glideProvider, scheduler, authenticatedImageLoader);
    }

    @Override
    public ShopDeliveryUseCases get() {
        return newInstance(shopDeliveryRepositoryProvider.get(), deliveryRepositoryProvider.get(), glideProviderProvider.get(), schedulerProvider.get(), authenticatedImageLoaderProvider.get());
    }
}
