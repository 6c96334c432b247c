/*
 * Builds a CurbsidePickupInstructionsViewModel from a ResourceProvider. The instance keeps the
 * provider, and each get() asks it for a ResourceProvider and passes that to newInstance, which
 * calls the view model's constructor.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class StoreStateFactory implements Provider {
    private final Provider<ResourceProvider> resourceProvider;

    public StoreStateFactory(Provider<ResourceProvider> provider) {
        this.resourceProvider = provider;
    }

    public static StoreStateFactory create(Provider<ResourceProvider> provider) {
        return new StoreStateFactory(provider);
    }

    /**
     * Usable without a factory when a ResourceProvider is already at hand.
     */
    public static CurbsidePickupInstructionsViewModel newInstance(ResourceProvider resourceProvider) {
        return new CurbsidePickupInstructionsViewModel(resourceProvider);
    }

    @Override
    public CurbsidePickupInstructionsViewModel get() {
        return newInstance(this.resourceProvider.get());
    }
}
