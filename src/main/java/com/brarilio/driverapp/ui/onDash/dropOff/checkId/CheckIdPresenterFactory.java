package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Despite its name, this builds AlcoholScanViewModel, a new one for every get() call.
 */
public final class CheckIdPresenterFactory implements k.a.a {
    private final k.a.a<ResourceProvider> serviceProvider;

    public CheckIdPresenterFactory(k.a.a<ResourceProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckIdPresenterFactory create(k.a.a<ResourceProvider> serviceProvider) {
        return new CheckIdPresenterFactory(serviceProvider);
    }

    /**
     * Static, so a view model can be built from a ResourceProvider without a factory instance.
     */
    public static AlcoholScanViewModel newInstance(ResourceProvider resourceProvider) {
        return new AlcoholScanViewModel(resourceProvider);
    }

    @Override
    public AlcoholScanViewModel get() {
        return newInstance(this.serviceProvider.get());
    }
}
