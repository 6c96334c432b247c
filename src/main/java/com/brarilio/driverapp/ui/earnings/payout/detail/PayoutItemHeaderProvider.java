/*
 * Supplies PayoutDetailViewModel instances built from nine injected dependencies. The constructor
 * only stores the nine providers, and nothing is fetched until get() runs. Each get() asks every
 * provider for a value once, in argument order, and hands the results to the static
 * newPayoutItemHeader. That method calls the view model's constructor, so every get() returns a
 * new view model rather than a cached one. create and newPayoutItemHeader let callers build the
 * factory or the view model without calling the constructor or the providers themselves.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail;

import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PayoutItemHeaderProvider implements Provider {
    /**
     * Each field feeds the view model constructor argument at the same position, first through
     * ninth; the nine types all differ, so a reordering mistake fails to compile rather than
     * swapping values.
     */
    private final Provider<DasherPayoutManager> firstProvider;
    private final Provider<ResourceProvider> secondProvider;
    private final Provider<OrderRepository> thirdProvider;
    private final Provider<DasherStateManager> fourthProvider;
    private final Provider<DasherExperimentHelper> fifthProvider;
    private final Provider<PreferenceStore> sixthProvider;
    private final Provider<WeeklyPayCache> seventhProvider;
    private final Provider<PayoutsTelemetry> eighthProvider;
    private final Provider<Scheduler> ninthProvider;

    public PayoutItemHeaderProvider(Provider<DasherPayoutManager> firstProvider, Provider<ResourceProvider> secondProvider, Provider<OrderRepository> thirdProvider, Provider<DasherStateManager> fourthProvider, Provider<DasherExperimentHelper> fifthProvider, Provider<PreferenceStore> sixthProvider, Provider<WeeklyPayCache> seventhProvider, Provider<PayoutsTelemetry> eighthProvider, Provider<Scheduler> ninthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    /**
     * Static equivalent of the constructor: it stores the same nine providers and resolves none of
     * them.
     */
    public static PayoutItemHeaderProvider create(Provider<DasherPayoutManager> firstProvider, Provider<ResourceProvider> secondProvider, Provider<OrderRepository> thirdProvider, Provider<DasherStateManager> fourthProvider, Provider<DasherExperimentHelper> fifthProvider, Provider<PreferenceStore> sixthProvider, Provider<WeeklyPayCache> seventhProvider, Provider<PayoutsTelemetry> eighthProvider, Provider<Scheduler> ninthProvider) {
        return new PayoutItemHeaderProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
    }

    /**
     * Builds the view model directly from already resolved values, with no providers involved; the
     * nine arguments pass straight through in the same order.
     */
    public static PayoutDetailViewModel newPayoutItemHeader(DasherPayoutManager dasherPayoutManager, ResourceProvider resourceProvider, OrderRepository orderRepository, DasherStateManager dasherStateManager, DasherExperimentHelper dasherExperimentHelper, PreferenceStore sharedPreferenceStore, WeeklyPayCache weeklyPayCache, PayoutsTelemetry payoutsTelemetry, Scheduler scheduler) {
        return new PayoutDetailViewModel(dasherPayoutManager, resourceProvider, orderRepository, dasherStateManager, dasherExperimentHelper, sharedPreferenceStore, weeklyPayCache, payoutsTelemetry, scheduler);
    }

    /**
     * Resolves the providers at call time, so a provider that creates new objects gives each view
     * model its own instances; an exception from any provider's get() propagates and no view model
     * is made.
     */
    @Override
    public PayoutDetailViewModel get() {
        return newPayoutItemHeader(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
    }
}
