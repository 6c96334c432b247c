package com.brarilio.driverapp.ui.earnings.week;

import com.brarilio.driverapp.analytics.DurationFormatter;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.models.domain.WeeklyPay;
import com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Every get() builds a new WeeklyEarningsViewModel, calling get() on all nine fields at that
 * moment.
 */
public final class WeeklyPayViewModelProvider implements k.a.a {
    /**
     * The fields follow the WeeklyEarningsViewModel constructor's parameter order. Each dependency
     * is identified by its type, not by its field name; for example, tipRepository holds a
     * RemoteConfigStore.
     */
    private final k.a.a<WeeklyPayCache> weeklyPayRepository;
    private final k.a.a<ResourceProvider> dataStore;
    private final k.a.a<JobPayTextProvider> resourceProvider;
    private final k.a.a<WeeklyPay.DateRangeFormatter> payTypeSource;
    private final k.a.a<DurationFormatter> summaryFormatter;
    private final k.a.a<RemoteConfigStore> tipRepository;
    private final k.a.a<DasherStateManager> timeFormatter;
    private final k.a.a<OrderRepository> payCalculator;
    private final k.a.a<d0> scheduler;

    public WeeklyPayViewModelProvider(k.a.a<WeeklyPayCache> weeklyPayRepositoryProvider, k.a.a<ResourceProvider> dataStoreProvider, k.a.a<JobPayTextProvider> resourceProviderProvider, k.a.a<WeeklyPay.DateRangeFormatter> payTypeSourceProvider, k.a.a<DurationFormatter> summaryFormatterProvider, k.a.a<RemoteConfigStore> tipRepositoryProvider, k.a.a<DasherStateManager> timeFormatterProvider, k.a.a<OrderRepository> payCalculatorProvider, k.a.a<d0> schedulerProvider) {
        this.weeklyPayRepository = weeklyPayRepositoryProvider;
        this.dataStore = dataStoreProvider;
        this.resourceProvider = resourceProviderProvider;
        this.payTypeSource = payTypeSourceProvider;
        this.summaryFormatter = summaryFormatterProvider;
        this.tipRepository = tipRepositoryProvider;
        this.timeFormatter = timeFormatterProvider;
        this.payCalculator = payCalculatorProvider;
        this.scheduler = schedulerProvider;
    }

    public static WeeklyPayViewModelProvider create(k.a.a<WeeklyPayCache> weeklyPayRepositoryProvider, k.a.a<ResourceProvider> dataStoreProvider, k.a.a<JobPayTextProvider> resourceProviderProvider, k.a.a<WeeklyPay.DateRangeFormatter> payTypeSourceProvider, k.a.a<DurationFormatter> summaryFormatterProvider, k.a.a<RemoteConfigStore> tipRepositoryProvider, k.a.a<DasherStateManager> timeFormatterProvider, k.a.a<OrderRepository> payCalculatorProvider, k.a.a<d0> schedulerProvider) {
        return new WeeklyPayViewModelProvider(weeklyPayRepositoryProvider, dataStoreProvider, resourceProviderProvider, payTypeSourceProvider, summaryFormatterProvider, tipRepositoryProvider, timeFormatterProvider, payCalculatorProvider, schedulerProvider);
    }

    /**
     * The nine arguments pass straight through in constructor order. All nine types differ, so any
     * swapped pair fails to compile instead of wiring the wrong dependency.
     */
    public static WeeklyEarningsViewModel newInstance(WeeklyPayCache weeklyPayRepository, ResourceProvider dataStore, JobPayTextProvider resourceProvider, WeeklyPay.DateRangeFormatter payTypeSource, DurationFormatter summaryFormatter, RemoteConfigStore tipRepository, DasherStateManager timeFormatter, OrderRepository payCalculator, d0 scheduler) {
        return new WeeklyEarningsViewModel(weeklyPayRepository, dataStore, resourceProvider, payTypeSource, summaryFormatter, tipRepository, timeFormatter, payCalculator, scheduler);
    }

    @Override
    public WeeklyEarningsViewModel get() {
        return newInstance(this.weeklyPayRepository.get(), this.dataStore.get(), this.resourceProvider.get(), this.payTypeSource.get(), this.summaryFormatter.get(), this.tipRepository.get(), this.timeFormatter.get(), this.payCalculator.get(), this.scheduler.get());
    }
}
