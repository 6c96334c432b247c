/*
 * Builds a FlagAndRemoveViewModel on each get() call from a DasherStateManager and a
 * RatingsTelemetry, resolved from the two held providers and passed in that order. Unlike the
 * other view model providers here, it takes no Scheduler. create wraps the providers, and
 * newInstance accepts values already resolved.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.core.telemetry.RatingsTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import javax.inject.Provider;

public final class RatingsSummaryProvider implements Provider<FlagAndRemoveViewModel> {
  private final Provider<DasherStateManager> serviceProvider;

  /**
   * Supplies the RatingsTelemetry, second in constructor order.
   */
  private final Provider<RatingsTelemetry> scheduleProvider;

  public RatingsSummaryProvider(Provider<DasherStateManager> serviceProvider,
      Provider<RatingsTelemetry> scheduleProvider) {
    this.serviceProvider = serviceProvider;
    this.scheduleProvider = scheduleProvider;
  }

  @Override
  public FlagAndRemoveViewModel get() {
    return newInstance(serviceProvider.get(), scheduleProvider.get());
  }

  public static RatingsSummaryProvider create(Provider<DasherStateManager> serviceProvider,
      Provider<RatingsTelemetry> scheduleProvider) {
    return new RatingsSummaryProvider(serviceProvider, scheduleProvider);
  }

  public static FlagAndRemoveViewModel newInstance(DasherStateManager dasherStateManager,
      RatingsTelemetry ratingsTelemetry) {
    return new FlagAndRemoveViewModel(dasherStateManager, ratingsTelemetry);
  }
}
