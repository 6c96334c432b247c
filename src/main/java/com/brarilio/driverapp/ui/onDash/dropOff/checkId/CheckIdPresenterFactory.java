/*
 * Builds AlcoholScanViewModel instances from one ResourceProvider, which is fetched from its
 * Provider each time get() is called.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class CheckIdPresenterFactory implements Provider {
    private final Provider<ResourceProvider> serviceProvider;

    public CheckIdPresenterFactory(Provider<ResourceProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckIdPresenterFactory create(Provider<ResourceProvider> serviceProvider) {
        return new CheckIdPresenterFactory(serviceProvider);
    }

    public static AlcoholScanViewModel newInstance(ResourceProvider resourceProvider) {
        return new AlcoholScanViewModel(resourceProvider);
    }

    @Override
    public AlcoholScanViewModel get() {
        // A new view model is made per call. Whether the ResourceProvider is shared between view
        // models depends on the supplied provider.
        return newInstance(this.serviceProvider.get());
    }
}
