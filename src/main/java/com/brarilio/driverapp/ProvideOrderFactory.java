/*
 * Supplies a FastPayManager that AppModule.provideDashActionsRepository builds from five
 * dependencies: a DasherStateRepository, a DasherExperimentHelper, a FastPayRepository, a
 * StripeCredentialsRepository and a StripeTokenRepository. The providers are captured at
 * construction and each is read once in get(), in that order. The values are forwarded by position
 * through the static provideOrder, which rejects a null result. No instance is reused across
 * calls.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.FastPayManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.stripe.StripeTokenRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.FastPayRepository;
import com.brarilio.driverapp.delivery2.StripeCredentialsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOrderFactory implements Provider<FastPayManager> {
    private final AppModule module;
    /**
     * Supplies the DasherStateRepository, the module's first argument.
     */
    private final Provider<DasherStateRepository> orderStoreProvider;
    /**
     * Supplies the DasherExperimentHelper passed second.
     */
    private final Provider<DasherExperimentHelper> cartProvider;
    /**
     * Supplies the FastPayRepository passed third.
     */
    private final Provider<FastPayRepository> itemProvider;
    /**
     * Supplies the StripeCredentialsRepository passed fourth.
     */
    private final Provider<StripeCredentialsRepository> priceProvider;
    /**
     * Supplies the StripeTokenRepository passed fifth and last.
     */
    private final Provider<StripeTokenRepository> couponProvider;

    public ProvideOrderFactory(AppModule module, Provider<DasherStateRepository> orderStoreProvider, Provider<DasherExperimentHelper> cartProvider, Provider<FastPayRepository> itemProvider, Provider<StripeCredentialsRepository> priceProvider, Provider<StripeTokenRepository> couponProvider) {
        this.module = module;
        this.orderStoreProvider = orderStoreProvider;
        this.cartProvider = cartProvider;
        this.itemProvider = itemProvider;
        this.priceProvider = priceProvider;
        this.couponProvider = couponProvider;
    }

    public static ProvideOrderFactory create(AppModule module, Provider<DasherStateRepository> orderStoreProvider, Provider<DasherExperimentHelper> cartProvider, Provider<FastPayRepository> itemProvider, Provider<StripeCredentialsRepository> priceProvider, Provider<StripeTokenRepository> couponProvider) {
        return new ProvideOrderFactory(module, orderStoreProvider, cartProvider, itemProvider, priceProvider, couponProvider);
    }

    /**
     * Parameter names do not guide the mapping; only position does, and it matches the provider
     * order used in get().
     */
    public static FastPayManager provideOrder(AppModule module, DasherStateRepository orderStore, DasherExperimentHelper orderItemStore, FastPayRepository orderPriceStore, StripeCredentialsRepository couponStore, StripeTokenRepository applePayStore) {
        // checkNotNull raises NullPointerException with the given message instead of returning a
        // null FastPayManager.
        return Preconditions.checkNotNull(module.provideDashActionsRepository(orderStore, orderItemStore, orderPriceStore, couponStore, applePayStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FastPayManager get() {
        return provideOrder(this.module, this.orderStoreProvider.get(), this.cartProvider.get(), this.itemProvider.get(), this.priceProvider.get(), this.couponProvider.get());
    }
}
