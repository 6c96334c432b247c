/*
 * Produces PayoutRepository objects from a DasherPayoutApi held behind a Provider field, which
 * get() resolves at call time and newInstance() wraps in a new repository.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherPayoutApi;
import javax.inject.Provider;

public final class PayoutRepositoryFactory implements Provider {
    private final Provider<DasherPayoutApi> dasherPayoutApiProvider;

    public PayoutRepositoryFactory(Provider<DasherPayoutApi> provider) {
        this.dasherPayoutApiProvider = provider;
    }

    public static PayoutRepositoryFactory create(Provider<DasherPayoutApi> provider) {
        return new PayoutRepositoryFactory(provider);
    }

    /**
     * Takes the API value directly and bypasses the Provider; a null argument is passed on
     * unchecked.
     */
    public static PayoutRepository newInstance(DasherPayoutApi dasherPayoutApi) {
        return new PayoutRepository(dasherPayoutApi);
    }

    /**
     * Each call fetches the API from the stored Provider and returns a new PayoutRepository.
     */
    @Override
    public PayoutRepository get() {
        return newInstance(this.dasherPayoutApiProvider.get());
    }
}
