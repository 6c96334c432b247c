/*
 * Builds JobPayTextProvider instances from a ResourceProvider for dependency injection. The
 * provider is stored up front and resolved only inside get().
 */
package com.brarilio.driverapp.ui.rewards.reason;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class RewardReasonFormatterFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    public RewardReasonFormatterFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static RewardReasonFormatterFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new RewardReasonFormatterFactory(resourceProviderProvider);
    }

    public static JobPayTextProvider newInstance(ResourceProvider resourceProvider) {
        return new JobPayTextProvider(resourceProvider);
    }

    @Override
    public JobPayTextProvider get() {
        // Fetches the ResourceProvider on every call, so each invocation constructs a new
        // JobPayTextProvider through newInstance.
        return newInstance(resourceProviderProvider.get());
    }
}
