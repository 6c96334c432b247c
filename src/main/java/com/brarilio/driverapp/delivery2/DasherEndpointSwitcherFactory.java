package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.di.DasherExperimentHelper;

/**
 * Builds a DasherEndpointSwitcher from a DasherService and a DasherExperimentHelper.
 */
public final class DasherEndpointSwitcherFactory implements k.a.a {
    private final k.a.a<DasherService> dasherServiceProvider;
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider;

    public DasherEndpointSwitcherFactory(k.a.a<DasherService> provider, k.a.a<DasherExperimentHelper> provider2) {
        this.dasherServiceProvider = provider;
        this.dasherExperimentHelperProvider = provider2;
    }

    public static DasherEndpointSwitcherFactory create(k.a.a<DasherService> provider, k.a.a<DasherExperimentHelper> provider2) {
        return new DasherEndpointSwitcherFactory(provider, provider2);
    }

    public static DasherEndpointSwitcher newInstance(DasherService dasherService, DasherExperimentHelper dasherExperimentHelper) {
        return new DasherEndpointSwitcher(dasherService, dasherExperimentHelper);
    }

    /**
     * Returns a new switcher on each call. Whether the service and helper are shared depends on
     * what their k.a.a fields return.
     */
    @Override
    public DasherEndpointSwitcher get() {
        return newInstance(this.dasherServiceProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
