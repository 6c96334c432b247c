/*
 * Builds BypassViewModel instances for dependency injection. The constructor or create() stores a
 * ResourceProvider supplier, and get() pulls one from it and passes it through newInstance.
 */
package com.brarilio.driverapp.ui.actions.dispatch;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class ActionHandlerFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    public ActionHandlerFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ActionHandlerFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new ActionHandlerFactory(resourceProviderProvider);
    }

    public static BypassViewModel newInstance(ResourceProvider resourceProvider) {
        return new BypassViewModel(resourceProvider);
    }

    @Override
    public BypassViewModel get() {
        // Resolution happens here, on each call, so building this factory touches no
        // ResourceProvider, and every call yields a new BypassViewModel.
        return newInstance(resourceProviderProvider.get());
    }
}
