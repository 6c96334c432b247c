package com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup;

import com.brarilio.driverapp.util.ResourceProvider;

public final class StoreStateFactory implements k.a.a {
    private final k.a.a<ResourceProvider> resourceProvider;

    public StoreStateFactory(k.a.a<ResourceProvider> provider) {
        this.resourceProvider = provider;
    }

    public static StoreStateFactory create(k.a.a<ResourceProvider> provider) {
        return new StoreStateFactory(provider);
    }

    public static CurbsidePickupInstructionsViewModel newInstance(ResourceProvider resourceProvider) {
        return new CurbsidePickupInstructionsViewModel(resourceProvider);
    }

    @Override
    public CurbsidePickupInstructionsViewModel get() {
        // Each call reads resourceProvider again and builds a new view model. Nothing is cached
        // here.
        return newInstance(this.resourceProvider.get());
    }
}
