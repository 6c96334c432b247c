package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Despite its name, this builds a fresh DasherSelfIdScanWarningViewModel on every get(), using
 * only the ResourceProvider.
 */
public final class CheckIdStateFactory implements k.a.a {
    private final k.a.a<ResourceProvider> serviceProvider;

    public CheckIdStateFactory(k.a.a<ResourceProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckIdStateFactory create(k.a.a<ResourceProvider> serviceProvider) {
        return new CheckIdStateFactory(serviceProvider);
    }

    public static DasherSelfIdScanWarningViewModel newInstance(ResourceProvider resourceProvider) {
        return new DasherSelfIdScanWarningViewModel(resourceProvider);
    }

    @Override
    public DasherSelfIdScanWarningViewModel get() {
        return newInstance(this.serviceProvider.get());
    }
}
