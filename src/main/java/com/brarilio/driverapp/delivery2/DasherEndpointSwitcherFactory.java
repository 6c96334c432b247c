/*
 * Produces DasherEndpointSwitcher objects from a DasherService and a DasherExperimentHelper.
 * create() and the constructor only store the two Provider fields; no value is fetched until
 * get(), which resolves both in argument order and delegates to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import javax.inject.Provider;

public final class DasherEndpointSwitcherFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    public DasherEndpointSwitcherFactory(Provider<DasherService> provider, Provider<DasherExperimentHelper> provider2) {
        this.dasherServiceProvider = provider;
        this.dasherExperimentHelperProvider = provider2;
    }

    public static DasherEndpointSwitcherFactory create(Provider<DasherService> provider, Provider<DasherExperimentHelper> provider2) {
        return new DasherEndpointSwitcherFactory(provider, provider2);
    }

    /**
     * Builds a switcher from values already in hand without touching the Provider fields, so
     * callers holding the service and helper can bypass get().
     */
    public static DasherEndpointSwitcher newInstance(DasherService dasherService, DasherExperimentHelper dasherExperimentHelper) {
        return new DasherEndpointSwitcher(dasherService, dasherExperimentHelper);
    }

    /**
     * Returns a new switcher on each call. Whether the service and helper are shared depends on
     * what their Provider fields return.
     */
    @Override
    public DasherEndpointSwitcher get() {
        return newInstance(this.dasherServiceProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
