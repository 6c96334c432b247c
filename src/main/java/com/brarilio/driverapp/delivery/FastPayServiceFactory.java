/*
 * Builds ShopDeliveryUseCases from a shop delivery repository, a delivery repository, an
 * image-loading provider, a Scheduler and an authenticated image loader. You can make the factory
 * directly or via create, then call get. get asks each of the five providers for a value and hands
 * the values to newInstance, the only place that calls the ShopDeliveryUseCases constructor. No
 * result is cached, so every get returns a new instance, and the dependencies are shared only if
 * their providers hand back the same objects.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.AuthenticatedImageLoader;
import com.brarilio.driverapp.analytics.GlideProvider;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.ShopDeliveryRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FastPayServiceFactory implements Provider {
    /**
     * Stored unopened; the providers are first invoked inside get.
     */
    private final Provider<ShopDeliveryRepository> shopDeliveryRepositoryProvider;
    private final Provider<DeliveryRepository> deliveryRepositoryProvider;
    private final Provider<GlideProvider> glideProviderProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<AuthenticatedImageLoader> authenticatedImageLoaderProvider;

    public FastPayServiceFactory(
            Provider<ShopDeliveryRepository> shopDeliveryRepositoryProvider,
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<GlideProvider> glideProviderProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<AuthenticatedImageLoader> authenticatedImageLoaderProvider) {
        this.shopDeliveryRepositoryProvider = shopDeliveryRepositoryProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.glideProviderProvider = glideProviderProvider;
        this.schedulerProvider = schedulerProvider;
        this.authenticatedImageLoaderProvider = authenticatedImageLoaderProvider;
    }

    public static FastPayServiceFactory create(
            Provider<ShopDeliveryRepository> shopDeliveryRepositoryProvider,
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<GlideProvider> glideProviderProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<AuthenticatedImageLoader> authenticatedImageLoaderProvider) {
        return new FastPayServiceFactory(shopDeliveryRepositoryProvider, deliveryRepositoryProvider, glideProviderProvider, schedulerProvider, authenticatedImageLoaderProvider);
    }

    /**
     * Builds the use cases from ready values, without providers. The five parameter types all
     * differ, so swapped arguments are compile errors rather than silent miswiring.
     */
    public static ShopDeliveryUseCases newInstance(
            ShopDeliveryRepository shopDeliveryRepository,
            DeliveryRepository deliveryRepository,
            GlideProvider glideProvider,
            Scheduler scheduler,
            AuthenticatedImageLoader authenticatedImageLoader) {
        return new ShopDeliveryUseCases(
                shopDeliveryRepository, deliveryRepository, glideProvider, scheduler, authenticatedImageLoader);
    }

    @Override
    public ShopDeliveryUseCases get() {
        // Providers are called once each, in field order.
        return newInstance(shopDeliveryRepositoryProvider.get(), deliveryRepositoryProvider.get(), glideProviderProvider.get(), schedulerProvider.get(), authenticatedImageLoaderProvider.get());
    }
}
