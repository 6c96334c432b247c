package com.brarilio.driverapp.ui.earnings.payout.detail;

import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Makes a new PayoutDetailViewModel on every get() call. Nothing is cached here, so two calls
 * return two separate instances.
 */
public final class PayoutItemHeaderProvider implements k.a.a {
    private final k.a.a<DasherPayoutManager> firstProvider;
    private final k.a.a<ResourceProvider> secondProvider;
    private final k.a.a<OrderRepository> thirdProvider;
    private final k.a.a<DasherStateManager> fourthProvider;
    private final k.a.a<DasherExperimentHelper> fifthProvider;
    private final k.a.a<PreferenceStore> sixthProvider;
    private final k.a.a<WeeklyPayCache> seventhProvider;
    private final k.a.a<PayoutsTelemetry> eighthProvider;
    private final k.a.a<d0> ninthProvider;

    public PayoutItemHeaderProvider(k.a.a<DasherPayoutManager> firstProvider, k.a.a<ResourceProvider> secondProvider, k.a.a<OrderRepository> thirdProvider, k.a.a<DasherStateManager> fourthProvider, k.a.a<DasherExperimentHelper> fifthProvider, k.a.a<PreferenceStore> sixthProvider, k.a.a<WeeklyPayCache> seventhProvider, k.a.a<PayoutsTelemetry> eighthProvider, k.a.a<d0> ninthProvider) {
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
     * Same as calling the constructor with the same nine providers in the same order.
     */
    public static PayoutItemHeaderProvider create(k.a.a<DasherPayoutManager> firstProvider, k.a.a<ResourceProvider> secondProvider, k.a.a<OrderRepository> thirdProvider, k.a.a<DasherStateManager> fourthProvider, k.a.a<DasherExperimentHelper> fifthProvider, k.a.a<PreferenceStore> sixthProvider, k.a.a<WeeklyPayCache> seventhProvider, k.a.a<PayoutsTelemetry> eighthProvider, k.a.a<d0> ninthProvider) {
        return new PayoutItemHeaderProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, without going through any
     * provider. The arguments go to the constructor in the order they are listed.
     */
    public static PayoutDetailViewModel newPayoutItemHeader(DasherPayoutManager dasherPayoutManager, ResourceProvider resourceProvider, OrderRepository orderRepository, DasherStateManager dasherStateManager, DasherExperimentHelper dasherExperimentHelper, PreferenceStore sharedPreferenceStore, WeeklyPayCache weeklyPayCache, PayoutsTelemetry payoutsTelemetry, d0 scheduler) {
        return new PayoutDetailViewModel(dasherPayoutManager, resourceProvider, orderRepository, dasherStateManager, dasherExperimentHelper, sharedPreferenceStore, weeklyPayCache, payoutsTelemetry, scheduler);
    }

    @Override
    public PayoutDetailViewModel get() {
        // get() is called on every provider, in field order, each time a view model is made. Each
        // result is passed straight to newPayoutItemHeader.
        return newPayoutItemHeader(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
    }
}
