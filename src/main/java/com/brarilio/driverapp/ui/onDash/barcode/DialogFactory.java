/*
 * Builds ShopBarCodeViewModel instances for dependency injection. The factory holds four
 * javax.inject providers, and each get call pulls one value from every provider and passes them to
 * newInstance, which calls the view-model constructor. create is a static alternative to the
 * constructor, and newInstance lets callers build the view model directly from dependencies they
 * already hold.
 */
package com.brarilio.driverapp.ui.onDash.barcode;

import com.brarilio.driverapp.analytics.AuthenticatedImageLoader;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DialogFactory implements Provider<ShopBarCodeViewModel> {

    /**
     * Providers are kept instead of values, so each dependency is resolved when get runs, not when
     * the factory is built.
     */
    private final Provider<ShopDeliveryUseCases> orderManagerProvider;
    private final Provider<Scheduler> dispatcherProvider;
    private final Provider<ShopDeliveryTelemetry> configProvider;
    private final Provider<AuthenticatedImageLoader> sessionProvider;

    public DialogFactory(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<AuthenticatedImageLoader> sessionProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DialogFactory create(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<Scheduler> dispatcherProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<AuthenticatedImageLoader> sessionProvider) {
        return new DialogFactory(orderManagerProvider, dispatcherProvider, configProvider, sessionProvider);
    }

    public static ShopBarCodeViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, Scheduler scheduler, ShopDeliveryTelemetry shopDeliveryTelemetry, AuthenticatedImageLoader authenticatedImageLoader) {
        return new ShopBarCodeViewModel(shopDeliveryUseCases, scheduler, shopDeliveryTelemetry, authenticatedImageLoader);
    }

    @Override
    public ShopBarCodeViewModel get() {
        // Every call constructs a new view model; argument order must match the constructor: use
        // cases, scheduler, telemetry, then image loader.
        return newInstance(this.orderManagerProvider.get(), this.dispatcherProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
