package com.brarilio.driverapp.ui.earnings.fragments;

import com.brarilio.driverapp.analytics.DashboardViewModel;
import com.brarilio.driverapp.analytics.DateProvider;
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.util.WeeklyPayFormatter;

import j.c.d0;

import k.a.a;

/**
 * Supplies EarningsViewModel instances from fourteen held dependencies. Field names do not follow
 * the types they hold (for example `clock` holds a DasherPayoutManager), so go by the declared
 * type when adding or reordering one.
 */
public final class PayViewModelFactory implements a<EarningsViewModel> {
  private final a<OrderRepository> repository;

  private final a<DasherStateManager> formatter;

  private final a<DasherPayoutManager> clock;

  private final a<RemoteConfigStore> currency;

  private final a<WeeklyPayCache> settings;

  private final a<ResourceProvider> pricing;

  private final a<WeeklyPayFormatter> resources;

  private final a<DashboardViewModel> session;

  private final a<DateProvider> config;

  private final a<DasherExperimentHelper> analytics;

  private final a<PreferenceStore> preferences;

  private final a<PayoutsTelemetry> logger;

  private final a<d0> ioDispatcher;

  private final a<d0> mainDispatcher;

  public PayViewModelFactory(a<OrderRepository> repository,
      a<DasherStateManager> formatter, a<DasherPayoutManager> clock,
      a<RemoteConfigStore> currency, a<WeeklyPayCache> settings,
      a<ResourceProvider> pricing, a<WeeklyPayFormatter> resources,
      a<DashboardViewModel> session, a<DateProvider> config,
      a<DasherExperimentHelper> analytics, a<PreferenceStore> preferences,
      a<PayoutsTelemetry> logger, a<d0> ioDispatcher,
      a<d0> mainDispatcher) {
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
   * Static counterpart of the constructor; keep its parameter order identical to the
   * constructor's.
   */
  public static PayViewModelFactory create(a<OrderRepository> repository,
      a<DasherStateManager> formatter, a<DasherPayoutManager> clock,
      a<RemoteConfigStore> currency, a<WeeklyPayCache> settings,
      a<ResourceProvider> pricing, a<WeeklyPayFormatter> resources,
      a<DashboardViewModel> session, a<DateProvider> config,
      a<DasherExperimentHelper> analytics, a<PreferenceStore> preferences,
      a<PayoutsTelemetry> logger, a<d0> ioDispatcher,
      a<d0> mainDispatcher) {
    return new PayViewModelFactory(repository, formatter, clock, currency, settings, pricing, resources, session, config, analytics, preferences, logger, ioDispatcher, mainDispatcher);
  }

  /**
   * Builds the view model from already resolved dependencies. Arguments are passed by position, so
   * their order must match EarningsViewModel's constructor. ioDispatcher and mainDispatcher share
   * the type d0, so swapping them would still compile.
   */
  public static EarningsViewModel assemble(OrderRepository repository,
      DasherStateManager formatter, DasherPayoutManager clock, RemoteConfigStore currency,
      WeeklyPayCache settings, ResourceProvider pricing, WeeklyPayFormatter resources,
      DashboardViewModel session, DateProvider config, DasherExperimentHelper analytics,
      PreferenceStore preferences, PayoutsTelemetry logger, d0 ioDispatcher,
      d0 mainDispatcher) {
    return new EarningsViewModel(repository, formatter, clock, currency, settings, pricing, resources, session, config, analytics, preferences, logger, ioDispatcher, mainDispatcher);
  }
}
