/*
 * Builds a CustomerQuotesViewModel on each get() call. It resolves a DasherStateManager, a
 * RatingsTelemetry and a Scheduler from the held providers and passes them to the constructor in
 * that order. create wraps the providers for later use, and newInstance accepts already-resolved
 * values, so get and direct construction share one path.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.core.telemetry.RatingsTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RatingsViewModelProvider implements Provider<CustomerQuotesViewModel> {
  private final Provider<DasherStateManager> serviceProvider;

  /**
   * Supplies the RatingsTelemetry, second in constructor order.
   */
  private final Provider<RatingsTelemetry> scheduleProvider;

  /**
   * Supplies the Scheduler used as the view model's application scheduler.
   */
  private final Provider<Scheduler> dispatcherProvider;

  public RatingsViewModelProvider(Provider<DasherStateManager> serviceProvider,
      Provider<RatingsTelemetry> scheduleProvider, Provider<Scheduler> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.scheduleProvider = scheduleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerQuotesViewModel get() {
    // Resolves all three providers again on each call and returns a new view model.
    return newInstance(serviceProvider.get(), scheduleProvider.get(), dispatcherProvider.get());
  }

  public static RatingsViewModelProvider create(Provider<DasherStateManager> serviceProvider,
      Provider<RatingsTelemetry> scheduleProvider, Provider<Scheduler> dispatcherProvider) {
    return new RatingsViewModelProvider(serviceProvider, scheduleProvider, dispatcherProvider);
  }

  public static CustomerQuotesViewModel newInstance(DasherStateManager dasherStateManager,
      RatingsTelemetry ratingsTelemetry, Scheduler applicationScheduler) {
    return new CustomerQuotesViewModel(dasherStateManager, ratingsTelemetry, applicationScheduler);
  }
}
