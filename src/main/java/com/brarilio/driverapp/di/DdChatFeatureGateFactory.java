/*
 * Supplies a DdChatFeatureGate for injection, built from a DasherExperimentHelper taken from the
 * injected provider.
 */
package com.brarilio.driverapp.di;

import javax.inject.Provider;

public final class DdChatFeatureGateFactory implements Provider {
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    public DdChatFeatureGateFactory(Provider<DasherExperimentHelper> dasherExperimentHelperProvider) {
        this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    }

    public static DdChatFeatureGateFactory create(Provider<DasherExperimentHelper> dasherExperimentHelperProvider) {
        return new DdChatFeatureGateFactory(dasherExperimentHelperProvider);
    }

    public static DdChatFeatureGate provideInstance(DasherExperimentHelper dasherExperimentHelper) {
        return new DdChatFeatureGate(dasherExperimentHelper);
    }

    @Override
    public DdChatFeatureGate get() {
        // No instance is kept: each get() asks the provider for a helper again and wraps it in a
        // new gate, and provideInstance does the same for callers that already hold a helper.
        return provideInstance(this.dasherExperimentHelperProvider.get());
    }
}
