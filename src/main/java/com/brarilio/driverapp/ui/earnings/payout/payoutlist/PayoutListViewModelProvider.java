/*
 * Creates PayoutListViewModel instances for dependency injection. It holds one Provider for each
 * of the view model's three dependencies. On each get() it asks every Provider for a value and
 * passes the three values, by position, through newInstance to the constructor.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so code that sees this object only as a Provider gets Object
 * back from get(). The covariant override below returns PayoutListViewModel to callers that hold
 * this class's own type.
 */
public final class PayoutListViewModelProvider implements Provider {
    private final Provider<DasherPayoutManager> payoutService;
    private final Provider<ResourceProvider> dataStore;
    private final Provider<Scheduler> scheduler;

    public PayoutListViewModelProvider(Provider<DasherPayoutManager> payoutServiceProvider, Provider<ResourceProvider> dataStoreProvider, Provider<Scheduler> schedulerProvider) {
        this.payoutService = payoutServiceProvider;
        this.dataStore = dataStoreProvider;
        this.scheduler = schedulerProvider;
    }

    public static PayoutListViewModelProvider create(Provider<DasherPayoutManager> payoutServiceProvider, Provider<ResourceProvider> dataStoreProvider, Provider<Scheduler> schedulerProvider) {
        return new PayoutListViewModelProvider(payoutServiceProvider, dataStoreProvider, schedulerProvider);
    }

    /**
     * Builds the view model from values already in hand, without going through Providers.
     */
    public static PayoutListViewModel newInstance(DasherPayoutManager payoutService, ResourceProvider dataStore, Scheduler scheduler) {
        return new PayoutListViewModel(payoutService, dataStore, scheduler);
    }

    @Override
    public PayoutListViewModel get() {
        // The arguments must stay in the view model constructor's order. All three are passed by
        // position, so swapping two Providers of the same type would compile and still wire the
        // wrong value.
        return newInstance(this.payoutService.get(), this.dataStore.get(), this.scheduler.get());
    }
}
