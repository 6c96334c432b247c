package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Every get() builds a new PayoutListViewModel and calls get() on all three fields at that moment,
 * so nothing is cached here.
 */
public final class PayoutListViewModelProvider implements k.a.a {
    private final k.a.a<DasherPayoutManager> payoutService;
    private final k.a.a<ResourceProvider> dataStore;
    private final k.a.a<d0> scheduler;

    public PayoutListViewModelProvider(k.a.a<DasherPayoutManager> payoutServiceProvider, k.a.a<ResourceProvider> dataStoreProvider, k.a.a<d0> schedulerProvider) {
        this.payoutService = payoutServiceProvider;
        this.dataStore = dataStoreProvider;
        this.scheduler = schedulerProvider;
    }

    public static PayoutListViewModelProvider create(k.a.a<DasherPayoutManager> payoutServiceProvider, k.a.a<ResourceProvider> dataStoreProvider, k.a.a<d0> schedulerProvider) {
        return new PayoutListViewModelProvider(payoutServiceProvider, dataStoreProvider, schedulerProvider);
    }

    /**
     * Arguments go to the PayoutListViewModel constructor in this order: manager,
     * ResourceProvider, d0.
     */
    public static PayoutListViewModel newInstance(DasherPayoutManager payoutService, ResourceProvider dataStore, d0 scheduler) {
        return new PayoutListViewModel(payoutService, dataStore, scheduler);
    }

    @Override
    public PayoutListViewModel get() {
        return newInstance(this.payoutService.get(), this.dataStore.get(), this.scheduler.get());
    }
}
