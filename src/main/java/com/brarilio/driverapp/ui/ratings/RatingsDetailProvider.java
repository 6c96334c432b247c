/*
 * Builds a CustomerRatingDetailsViewModel on each get() call. It resolves four providers, for a
 * DasherStateManager, a ResourceProvider, a RatingsTelemetry and a Scheduler, and passes the
 * results to the constructor in that order. create wraps the providers for later use, while
 * newInstance takes already-resolved values, so both paths construct the view model the same way.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.core.telemetry.RatingsTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RatingsDetailProvider implements Provider<CustomerRatingDetailsViewModel> {
  private final Provider<DasherStateManager> serviceProvider;

  /**
   * Supplies the ResourceProvider, second in constructor order.
   */
  private final Provider<ResourceProvider> storeHelperProvider;

  /**
   * Supplies the RatingsTelemetry, third in constructor order.
   */
  private final Provider<RatingsTelemetry> scheduleProvider;

  /**
   * Supplies the Scheduler passed as the view model's application scheduler.
   */
  private final Provider<Scheduler> dispatcherProvider;

  public RatingsDetailProvider(Provider<DasherStateManager> serviceProvider,
      Provider<ResourceProvider> storeHelperProvider, Provider<RatingsTelemetry> scheduleProvider,
      Provider<Scheduler> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.scheduleProvider = scheduleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerRatingDetailsViewModel get() {
    // Resolves each provider in parameter order; a new view model results from every call.
    return newInstance(serviceProvider.get(), storeHelperProvider.get(), scheduleProvider.get(), dispatcherProvider.get());
  }

  public static RatingsDetailProvider create(Provider<DasherStateManager> serviceProvider,
      Provider<ResourceProvider> storeHelperProvider, Provider<RatingsTelemetry> scheduleProvider,
      Provider<Scheduler> dispatcherProvider) {
    return new RatingsDetailProvider(serviceProvider, storeHelperProvider, scheduleProvider, dispatcherProvider);
  }

  public static CustomerRatingDetailsViewModel newInstance(DasherStateManager dasherStateManager,
      ResourceProvider resourceProvider, RatingsTelemetry ratingsTelemetry,
      Scheduler applicationScheduler) {
    return new CustomerRatingDetailsViewModel(dasherStateManager, resourceProvider, ratingsTelemetry, applicationScheduler);
  }
}
