package com.brarilio.driverapp.di;

public final class DdChatFeatureGateFactory implements k.a.a {
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider;

    public DdChatFeatureGateFactory(k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider) {
        this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    }

    public static DdChatFeatureGateFactory create(k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider) {
        return new DdChatFeatureGateFactory(dasherExperimentHelperProvider);
    }

    /**
     * Builds a gate from a helper that has already been resolved, without touching the stored
     * provider.
     */
    public static DdChatFeatureGate provideInstance(DasherExperimentHelper dasherExperimentHelper) {
        return new DdChatFeatureGate(dasherExperimentHelper);
    }

    @Override
    public DdChatFeatureGate get() {
        // Resolves the helper on every call, so each get() returns a new DdChatFeatureGate.
        // Nothing is cached here.
        return provideInstance(this.dasherExperimentHelperProvider.get());
    }
}
