package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes;

import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a RewardsAndTaxesViewModel. Each get() resolves the three providers again and constructs
 * a new instance.
 */
public final class RewardsAndTaxesFactory implements k.a.a {
    private final k.a.a<ShopDeliveryUseCases> rewardsProvider;
    private final k.a.a<ResourceProvider> schedulerProvider;
    private final k.a.a<d0> dispatcherProvider;

    /**
     * rewardsProvider holds the use cases, schedulerProvider holds ResourceProvider and
     * dispatcherProvider holds d0. They are passed in that constructor order.
     */
    public RewardsAndTaxesFactory(k.a.a<ShopDeliveryUseCases> useCasesProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> schedulerProviderArg) {
        this.rewardsProvider = useCasesProvider;
        this.schedulerProvider = resourceProviderProvider;
        this.dispatcherProvider = schedulerProviderArg;
    }

    public static RewardsAndTaxesFactory create(k.a.a<ShopDeliveryUseCases> useCasesProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> schedulerProviderArg) {
        return new RewardsAndTaxesFactory(useCasesProvider, resourceProviderProvider, schedulerProviderArg);
    }

    public static RewardsAndTaxesViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ResourceProvider resourceProvider, d0 scheduler) {
        RewardsAndTaxesViewModel rewardsAndTaxesViewModel = new RewardsAndTaxesViewModel(shopDeliveryUseCases, resourceProvider, scheduler);
        return rewardsAndTaxesViewModel;
    }

    @Override
    public RewardsAndTaxesViewModel get() {
        return newInstance(this.rewardsProvider.get(), this.schedulerProvider.get(), this.dispatcherProvider.get());
    }
}
