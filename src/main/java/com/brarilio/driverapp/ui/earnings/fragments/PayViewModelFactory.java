/*
 * Builds an EarningsViewModel from fourteen injected Providers. get resolves every provider once
 * per call and passes the resulting instances to assemble, which constructs a new view model.
 * create and assemble are static, so callers can obtain a factory or build the view model directly
 * from dependencies they already hold.
 */
package com.brarilio.driverapp.ui.earnings.fragments;

import com.brarilio.driverapp.analytics.DurationFormatter;
import com.brarilio.driverapp.analytics.DateProvider;
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.util.WeeklyPayFormatter;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implementing javax.inject.Provider lets this factory be handed wherever a Provider of
 * EarningsViewModel is expected.
 */
public final class PayViewModelFactory implements Provider<EarningsViewModel> {
  private final Provider<OrderRepository> repository;

  private final Provider<DasherStateManager> formatter;

  private final Provider<DasherPayoutManager> clock;

  private final Provider<RemoteConfigHelper> currency;

  private final Provider<WeeklyPayCache> settings;

  private final Provider<ResourceProvider> pricing;

  private final Provider<WeeklyPayFormatter> resources;

  private final Provider<DurationFormatter> session;

  private final Provider<DateProvider> config;

  private final Provider<DasherExperimentHelper> analytics;

  private final Provider<PreferenceStore> preferences;

  private final Provider<PayoutsTelemetry> logger;

  /**
   * Two providers share the Scheduler type, so only argument position tells ioDispatcher from
   * mainDispatcher; swapping them anywhere would still compile.
   */
  private final Provider<Scheduler> ioDispatcher;

  private final Provider<Scheduler> mainDispatcher;

  /**
   * Stores the providers without calling them, so no dependency is created until get is invoked.
   */
  public PayViewModelFactory(Provider<OrderRepository> repository,
      Provider<DasherStateManager> formatter, Provider<DasherPayoutManager> clock,
      Provider<RemoteConfigHelper> currency, Provider<WeeklyPayCache> settings,
      Provider<ResourceProvider> pricing, Provider<WeeklyPayFormatter> resources,
      Provider<DurationFormatter> session, Provider<DateProvider> config,
      Provider<DasherExperimentHelper> analytics, Provider<PreferenceStore> preferences,
      Provider<PayoutsTelemetry> logger, Provider<Scheduler> ioDispatcher,
      Provider<Scheduler> mainDispatcher) {
    this.repository = repository;
    this.formatter = formatter;
    this.clock = clock;
    this.currency = currency;
    this.settings = settings;
    this.pricing = pricing;
    this.resources = resources;
    this.session = session;
    this.config = config;
    this.analytics = analytics;
    this.preferences = preferences;
    this.logger = logger;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
  }

  @Override
  public EarningsViewModel get() {
    // Each call resolves all providers again and builds a new EarningsViewModel. Whether the
    // dependencies themselves are shared between view models depends on how each Provider is
    // bound.
    return assemble(
        repository.get(),
        formatter.get(),
        clock.get(),
        currency.get(),
        settings.get(),
        pricing.get(),
        resources.get(),
        session.get(),
        config.get(),
        analytics.get(),
        preferences.get(),
        logger.get(),
        ioDispatcher.get(),
        mainDispatcher.get()
    );
  }

  /**
   * Static entry point equivalent to calling the constructor with the same fourteen providers.
   */
  public static PayViewModelFactory create(Provider<OrderRepository> repository,
      Provider<DasherStateManager> formatter, Provider<DasherPayoutManager> clock,
      Provider<RemoteConfigHelper> currency, Provider<WeeklyPayCache> settings,
      Provider<ResourceProvider> pricing, Provider<WeeklyPayFormatter> resources,
      Provider<DurationFormatter> session, Provider<DateProvider> config,
      Provider<DasherExperimentHelper> analytics, Provider<PreferenceStore> preferences,
      Provider<PayoutsTelemetry> logger, Provider<Scheduler> ioDispatcher,
      Provider<Scheduler> mainDispatcher) {
    return new PayViewModelFactory(repository, formatter, clock, currency, settings, pricing, resources, session, config, analytics, preferences, logger, ioDispatcher, mainDispatcher);
  }

  /**
   * Builds the view model from already-resolved instances. The argument order must match the
   * EarningsViewModel constructor, where only the two Scheduler parameters share a type and could
   * be swapped without a compile error.
   */
  public static EarningsViewModel assemble(OrderRepository repository,
      DasherStateManager formatter, DasherPayoutManager clock, RemoteConfigHelper currency,
      WeeklyPayCache settings, ResourceProvider pricing, WeeklyPayFormatter resources,
      DurationFormatter session, DateProvider config, DasherExperimentHelper analytics,
      PreferenceStore preferences, PayoutsTelemetry logger, Scheduler ioDispatcher,
      Scheduler mainDispatcher) {
    return new EarningsViewModel(repository, formatter, clock, currency, settings, pricing, resources, session, config, analytics, preferences, logger, ioDispatcher, mainDispatcher);
  }
}
