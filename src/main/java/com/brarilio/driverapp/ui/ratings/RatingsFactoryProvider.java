/*
 * Builds a FeedbackDetailsViewModel on each get() call. It resolves a DasherStateManager, a
 * RatingsTelemetry and a Scheduler from the held providers and passes them in that order to the
 * constructor. create wraps the providers, and newInstance accepts already-resolved values.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.core.telemetry.RatingsTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RatingsFactoryProvider implements Provider<FeedbackDetailsViewModel> {
  private final Provider<DasherStateManager> dataProvider;

  /**
   * Supplies the RatingsTelemetry, second in constructor order.
   */
  private final Provider<RatingsTelemetry> scheduleProvider;

  /**
   * Supplies the Scheduler used as the view model's application scheduler.
   */
  private final Provider<Scheduler> dispatcherProvider;

  public RatingsFactoryProvider(Provider<DasherStateManager> dataProvider,
      Provider<RatingsTelemetry> scheduleProvider, Provider<Scheduler> dispatcherProvider) {
    this.dataProvider = dataProvider;
    this.scheduleProvider = scheduleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedbackDetailsViewModel get() {
    // Each call resolves all three providers again and returns a new view model.
    return newInstance(dataProvider.get(), scheduleProvider.get(), dispatcherProvider.get());
  }

  public static RatingsFactoryProvider create(Provider<DasherStateManager> dataProvider,
      Provider<RatingsTelemetry> scheduleProvider, Provider<Scheduler> dispatcherProvider) {
    return new RatingsFactoryProvider(dataProvider, scheduleProvider, dispatcherProvider);
  }

  public static FeedbackDetailsViewModel newInstance(DasherStateManager dasherStateManager,
      RatingsTelemetry ratingsTelemetry, Scheduler applicationScheduler) {
    return new FeedbackDetailsViewModel(dasherStateManager, ratingsTelemetry, applicationScheduler);
  }
}
