/*
 * Builds CommandoModeInfoViewModel instances for dependency injection. get() resolves a
 * ResourceProvider from the held Provider and hands it to newInstance, which constructs the view
 * model.
 */
package com.brarilio.driverapp.ui.actions;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class ActionStateFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    public ActionStateFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ActionStateFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new ActionStateFactory(resourceProviderProvider);
    }

    public static CommandoModeInfoViewModel newInstance(ResourceProvider resourceProvider) {
        return new CommandoModeInfoViewModel(resourceProvider);
    }

    @Override
    public CommandoModeInfoViewModel get() {
        // The ResourceProvider is fetched on every call, not at construction, and newInstance
        // always uses new, so each get() returns a distinct view model.
        return newInstance(resourceProviderProvider.get());
    }
}
