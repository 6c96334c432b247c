/*
 * Builds CongratsViewModel for injection. get pulls a ResourceProvider and a ReferralManager from
 * the two held providers on every call and passes them to the view model constructor. The static
 * create and newInstance methods build the factory or a view model directly.
 */
package com.brarilio.driverapp.ui.referrals.celebrations;

import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    private final Provider<ResourceProvider> sessionProvider;
    private final Provider<ReferralManager> dataProvider;

    public PresenterFactory(Provider<ResourceProvider> sessionProvider, Provider<ReferralManager> dataProvider) {
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    public static PresenterFactory create(Provider<ResourceProvider> sessionProvider, Provider<ReferralManager> dataProvider) {
        return new PresenterFactory(sessionProvider, dataProvider);
    }

    public static CongratsViewModel newInstance(ResourceProvider resourceProvider, ReferralManager referralManager) {
        return new CongratsViewModel(resourceProvider, referralManager);
    }

    /**
     * Each call makes a new CongratsViewModel.
     */
    @Override
    public CongratsViewModel get() {
        return newInstance(this.sessionProvider.get(), this.dataProvider.get());
    }
}
