/*
 * Creates SubstitutionsViewModel instances for dependency injection. It holds one provider per
 * constructor argument and, on each get(), asks every provider for a value and passes the values
 * to newInstance. A new view model is built on every get() call; whether the dependencies
 * themselves are fresh depends on the providers. create is a static alternative to the
 * constructor, and newInstance builds a view model directly from ready values.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SubstitutionPresenterFactory implements Provider {
    private final Provider<ShopDeliveryUseCases> repoProvider;

    /**
     * Despite its name, supplies the ShopDeliveryTelemetry passed as the second view model
     * argument.
     */
    private final Provider<ShopDeliveryTelemetry> settingsProvider;

    /**
     * Despite its name, supplies the PickItemMapper passed as the third view model argument.
     */
    private final Provider<PickItemMapper> controllerProvider;

    private final Provider<Scheduler> backgroundProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    public SubstitutionPresenterFactory(Provider<ShopDeliveryUseCases> repoProvider, Provider<ShopDeliveryTelemetry> settingsProvider, Provider<PickItemMapper> controllerProvider, Provider<Scheduler> backgroundProvider, Provider<ResourceProvider> resourcesProvider) {
        this.repoProvider = repoProvider;
        this.settingsProvider = settingsProvider;
        this.controllerProvider = controllerProvider;
        this.backgroundProvider = backgroundProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static SubstitutionPresenterFactory create(Provider<ShopDeliveryUseCases> repoProvider,
            Provider<ShopDeliveryTelemetry> settingsProvider,
            Provider<PickItemMapper> controllerProvider,
            Provider<Scheduler> backgroundProvider,
            Provider<ResourceProvider> resourcesProvider) {
        return new SubstitutionPresenterFactory(repoProvider, settingsProvider, controllerProvider, backgroundProvider, resourcesProvider);
    }

    public static SubstitutionsViewModel newInstance(ShopDeliveryUseCases repo, ShopDeliveryTelemetry telemetry, PickItemMapper controller, Scheduler background, ResourceProvider resources) {
        return new SubstitutionsViewModel(repo, telemetry, controller, background, resources);
    }

    /**
     * Each call resolves all five providers again, so two calls yield two separate view models.
     */
    @Override
    public SubstitutionsViewModel get() {
        return newInstance(this.repoProvider.get(), this.settingsProvider.get(), this.controllerProvider.get(), this.backgroundProvider.get(),
                this.resourcesProvider.get());
    }
}
