/*
 * Supplies RewardsAndTaxesViewModel instances through the javax.inject Provider interface. Three
 * providers are stored at construction and read on each get() call. Their values go by position to
 * newInstance, which constructs the view model. No instance is cached, so each call returns a new
 * one.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RewardsAndTaxesFactory implements Provider {
    private final Provider<ShopDeliveryUseCases> rewardsProvider;
    /**
     * Carries the ResourceProvider, the second view model argument; the next field carries the
     * Scheduler, the third.
     */
    private final Provider<ResourceProvider> schedulerProvider;
    private final Provider<Scheduler> dispatcherProvider;

    public RewardsAndTaxesFactory(Provider<ShopDeliveryUseCases> useCasesProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> schedulerProviderArg) {
        this.rewardsProvider = useCasesProvider;
        this.schedulerProvider = resourceProviderProvider;
        this.dispatcherProvider = schedulerProviderArg;
    }

    public static RewardsAndTaxesFactory create(Provider<ShopDeliveryUseCases> useCasesProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> schedulerProviderArg) {
        return new RewardsAndTaxesFactory(useCasesProvider, resourceProviderProvider, schedulerProviderArg);
    }

    public static RewardsAndTaxesViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ResourceProvider resourceProvider, Scheduler scheduler) {
        RewardsAndTaxesViewModel rewardsAndTaxesViewModel = new RewardsAndTaxesViewModel(shopDeliveryUseCases, resourceProvider, scheduler);
        return rewardsAndTaxesViewModel;
    }

    @Override
    public RewardsAndTaxesViewModel get() {
        // Providers are read left to right, matching newInstance's order: use cases, resource
        // provider, scheduler. Each call queries all three again.
        return newInstance(this.rewardsProvider.get(), this.schedulerProvider.get(), this.dispatcherProvider.get());
    }
}
