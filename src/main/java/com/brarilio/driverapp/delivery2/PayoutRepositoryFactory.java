package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherPayoutApi;

/**
 * Builds a PayoutRepository from a DasherPayoutApi.
 */
public final class PayoutRepositoryFactory implements k.a.a {
    private final k.a.a<DasherPayoutApi> dasherPayoutApiProvider;

    public PayoutRepositoryFactory(k.a.a<DasherPayoutApi> provider) {
        this.dasherPayoutApiProvider = provider;
    }

    public static PayoutRepositoryFactory create(k.a.a<DasherPayoutApi> provider) {
        return new PayoutRepositoryFactory(provider);
    }

    public static PayoutRepository newInstance(DasherPayoutApi dasherPayoutApi) {
        return new PayoutRepository(dasherPayoutApi);
    }

    /**
     * Each call fetches the API from the stored k.a.a and returns a new PayoutRepository.
     */
    @Override
    public PayoutRepository get() {
        return newInstance(this.dasherPayoutApiProvider.get());
    }
}
