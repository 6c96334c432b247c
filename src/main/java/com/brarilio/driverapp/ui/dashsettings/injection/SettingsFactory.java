/*
 * Builds a CongratsViewModel from two providers. create wraps the providers in a factory, and each
 * get call asks them for a DasherStateManager and a ResourceProvider, then passes both to
 * newInstance, which calls the view model constructor.
 */
package com.brarilio.driverapp.ui.dashsettings.injection;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class SettingsFactory implements Provider {
    private final Provider<DasherStateManager> stateManagerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    public SettingsFactory(Provider<DasherStateManager> stateManagerProvider,
            Provider<ResourceProvider> resourceProvider) {
        this.stateManagerProvider = stateManagerProvider;
        this.resourceProvider = resourceProvider;
    }

    public static SettingsFactory create(Provider<DasherStateManager> stateManagerProvider,
            Provider<ResourceProvider> resourceProvider) {
        return new SettingsFactory(stateManagerProvider, resourceProvider);
    }

  /**
   * Builds the view model from dependencies the caller has already resolved; get goes through
   * here, so the construction lives in one place.
   */
  public static CongratsViewModel newInstance(DasherStateManager stateManagerProvided, ResourceProvider resourceProvider) {
        return new CongratsViewModel(stateManagerProvided, resourceProvider);
    }

    @Override
    public CongratsViewModel get() {
        // The providers are asked at each call rather than in the constructor, so every get uses
        // whatever instances the providers return at that moment.
        return newInstance(stateManagerProvider.get(), resourceProvider.get());
    }
}
