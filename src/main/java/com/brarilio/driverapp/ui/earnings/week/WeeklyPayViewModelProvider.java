/*
 * Supplies WeeklyEarningsViewModel instances for dependency injection. It keeps nine Providers,
 * and each get() asks every one for a value and hands them to newInstance, which calls the view
 * model's constructor. newInstance can also build a view model from values already in hand,
 * without Providers. Adding or reordering a dependency means changing the fields, the constructor,
 * create, newInstance and get together, because all of them pass arguments purely by position.
 */
package com.brarilio.driverapp.ui.earnings.week;

import com.brarilio.driverapp.analytics.DurationFormatter;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.models.domain.WeeklyPay;
import com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class WeeklyPayViewModelProvider implements Provider {
    /**
     * The fields follow the WeeklyEarningsViewModel constructor's parameter order. Each dependency
     * is identified by its type, not by its field name; for example, tipRepository holds a
     * RemoteConfigHelper.
     */
    private final Provider<WeeklyPayCache> weeklyPayRepository;
    private final Provider<ResourceProvider> dataStore;
    private final Provider<JobPayTextProvider> resourceProvider;
    private final Provider<WeeklyPay.DateRangeFormatter> payTypeSource;
    private final Provider<DurationFormatter> summaryFormatter;
    private final Provider<RemoteConfigHelper> tipRepository;
    private final Provider<DasherStateManager> timeFormatter;
    private final Provider<OrderRepository> payCalculator;
    private final Provider<Scheduler> scheduler;

    /**
     * Only stores the Providers. No dependency is requested until get() is called.
     */
    public WeeklyPayViewModelProvider(Provider<WeeklyPayCache> weeklyPayRepositoryProvider, Provider<ResourceProvider> dataStoreProvider, Provider<JobPayTextProvider> resourceProviderProvider, Provider<WeeklyPay.DateRangeFormatter> payTypeSourceProvider, Provider<DurationFormatter> summaryFormatterProvider, Provider<RemoteConfigHelper> tipRepositoryProvider, Provider<DasherStateManager> timeFormatterProvider, Provider<OrderRepository> payCalculatorProvider, Provider<Scheduler> schedulerProvider) {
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

    /**
     * Static factory that does exactly what the constructor does, for callers that prefer a method
     * to new.
     */
    public static WeeklyPayViewModelProvider create(Provider<WeeklyPayCache> weeklyPayRepositoryProvider, Provider<ResourceProvider> dataStoreProvider, Provider<JobPayTextProvider> resourceProviderProvider, Provider<WeeklyPay.DateRangeFormatter> payTypeSourceProvider, Provider<DurationFormatter> summaryFormatterProvider, Provider<RemoteConfigHelper> tipRepositoryProvider, Provider<DasherStateManager> timeFormatterProvider, Provider<OrderRepository> payCalculatorProvider, Provider<Scheduler> schedulerProvider) {
        return new WeeklyPayViewModelProvider(weeklyPayRepositoryProvider, dataStoreProvider, resourceProviderProvider, payTypeSourceProvider, summaryFormatterProvider, tipRepositoryProvider, timeFormatterProvider, payCalculatorProvider, schedulerProvider);
    }

    /**
     * The parameter order here is the WeeklyEarningsViewModel constructor's order, and the call
     * passes each value straight through in that order.
     */
    public static WeeklyEarningsViewModel newInstance(WeeklyPayCache weeklyPayRepository, ResourceProvider dataStore, JobPayTextProvider resourceProvider, WeeklyPay.DateRangeFormatter payTypeSource, DurationFormatter summaryFormatter, RemoteConfigHelper tipRepository, DasherStateManager timeFormatter, OrderRepository payCalculator, Scheduler scheduler) {
        return new WeeklyEarningsViewModel(weeklyPayRepository, dataStore, resourceProvider, payTypeSource, summaryFormatter, tipRepository, timeFormatter, payCalculator, scheduler);
    }

    @Override
    public WeeklyEarningsViewModel get() {
        // Asks every Provider on each call, so whether the view model gets shared or new
        // dependencies depends on how each Provider is scoped. The argument order must match
        // newInstance; for example, the third value must be the JobPayTextProvider.
        return newInstance(this.weeklyPayRepository.get(), this.dataStore.get(), this.resourceProvider.get(), this.payTypeSource.get(), this.summaryFormatter.get(), this.tipRepository.get(), this.timeFormatter.get(), this.payCalculator.get(), this.scheduler.get());
    }
}
