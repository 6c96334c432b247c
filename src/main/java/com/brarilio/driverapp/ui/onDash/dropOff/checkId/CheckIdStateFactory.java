/*
 * Builds DasherSelfIdScanWarningViewModel instances from a single ResourceProvider, which is
 * resolved from its Provider on each get().
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class CheckIdStateFactory implements Provider {
    private final Provider<ResourceProvider> serviceProvider;

    public CheckIdStateFactory(Provider<ResourceProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckIdStateFactory create(Provider<ResourceProvider> serviceProvider) {
        return new CheckIdStateFactory(serviceProvider);
    }

    public static DasherSelfIdScanWarningViewModel newInstance(ResourceProvider resourceProvider) {
        return new DasherSelfIdScanWarningViewModel(resourceProvider);
    }

    @Override
    public DasherSelfIdScanWarningViewModel get() {
        // Each call returns a new view model. Whether the ResourceProvider is shared between them
        // depends on the supplied provider.
        return newInstance(this.serviceProvider.get());
    }
}
