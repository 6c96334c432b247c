package com.brarilio.driverapp.ui.referrals.celebrations;

import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Supplies a new CongratsViewModel on every get(), resolving a ResourceProvider and a
 * ReferralManager from the two providers each time.
 */
public final class PresenterFactory implements k.a.a {
    private final k.a.a<ResourceProvider> sessionProvider;
    private final k.a.a<ReferralManager> dataProvider;

    public PresenterFactory(k.a.a<ResourceProvider> sessionProvider, k.a.a<ReferralManager> dataProvider) {
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    public static PresenterFactory create(k.a.a<ResourceProvider> sessionProvider, k.a.a<ReferralManager> dataProvider) {
        return new PresenterFactory(sessionProvider, dataProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, without going through the
     * providers.
     */
    public static CongratsViewModel newInstance(ResourceProvider resourceProvider, ReferralManager referralManager) {
        return new CongratsViewModel(resourceProvider, referralManager);
    }

    @Override
    public CongratsViewModel get() {
        return newInstance(this.sessionProvider.get(), this.dataProvider.get());
    }
}
