package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.PayoutRepository;

import k.a.a;

/**
 * Nothing is cached. Each get() reads the repository provider again and builds a new
 * DasherPayoutManager.
 */
public final class DasherPayoutManagerFactory implements a<DasherPayoutManager> {
    private final a<PayoutRepository> payoutRepositoryProvider;

    public DasherPayoutManagerFactory(a<PayoutRepository> payoutRepositoryProvider) {
        this.payoutRepositoryProvider = payoutRepositoryProvider;
    }

    @Override
    public DasherPayoutManager get() {
        return newDasherPayoutManager(this.payoutRepositoryProvider.get());
    }

    public static DasherPayoutManagerFactory create(a<PayoutRepository> payoutRepositoryProvider) {
        return new DasherPayoutManagerFactory(payoutRepositoryProvider);
    }

    /**
     * Static path for callers that already hold a repository.
     */
    public static DasherPayoutManager newDasherPayoutManager(PayoutRepository payoutRepository) {
        return new DasherPayoutManager(payoutRepository);
    }
}
