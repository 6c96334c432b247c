/*
 * Dependency-injection provider for DasherPayoutManager. get() takes a PayoutRepository from the
 * wrapped provider and constructs a new manager on every call. The static create and
 * newDasherPayoutManager build the factory or the manager directly.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.PayoutRepository;

import javax.inject.Provider;

public final class DasherPayoutManagerFactory implements Provider<DasherPayoutManager> {
    private final Provider<PayoutRepository> payoutRepositoryProvider;

    public DasherPayoutManagerFactory(Provider<PayoutRepository> payoutRepositoryProvider) {
        this.payoutRepositoryProvider = payoutRepositoryProvider;
    }

    @Override
    public DasherPayoutManager get() {
        return newDasherPayoutManager(this.payoutRepositoryProvider.get());
    }

    public static DasherPayoutManagerFactory create(Provider<PayoutRepository> payoutRepositoryProvider) {
        return new DasherPayoutManagerFactory(payoutRepositoryProvider);
    }

    public static DasherPayoutManager newDasherPayoutManager(PayoutRepository payoutRepository) {
        return new DasherPayoutManager(payoutRepository);
    }
}
