/*
 * Builds a RatingsViewModel on each get() call from seven providers. They supply a
 * DasherStateManager, a RatingRowFactory, a DasherExperimentHelper, a ResourceProvider, a
 * PreferenceStore, a RatingsTelemetry and a Scheduler, and the resolved values are passed to the
 * constructor in exactly that order. The RatingRowFactory comes through its own provider, such as
 * RatingRowFactoryProvider, so the row builders reach the view model this way. create wraps the
 * providers for later resolution, while newInstance takes values already resolved; get routes
 * through newInstance so both paths construct the view model identically.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.core.telemetry.RatingsTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RatingsPresenterProvider implements Provider<RatingsViewModel> {
  private final Provider<DasherStateManager> serviceProvider;

  /**
   * Supplies the RatingRowFactory that produces the rating rows.
   */
  private final Provider<RatingRowFactory> rowFactoryProvider;

  /**
   * Supplies the DasherExperimentHelper, third in constructor order.
   */
  private final Provider<DasherExperimentHelper> analyticsProvider;

  /**
   * Supplies the ResourceProvider, fourth in constructor order.
   */
  private final Provider<ResourceProvider> storeHelperProvider;

  /**
   * Supplies the PreferenceStore, fifth in constructor order.
   */
  private final Provider<PreferenceStore> onTimeHelperProvider;

  /**
   * Supplies the RatingsTelemetry, sixth in constructor order.
   */
  private final Provider<RatingsTelemetry> scheduleProvider;

  /**
   * Supplies the Scheduler passed as the application scheduler.
   */
  private final Provider<Scheduler> dispatcherProvider;

  public RatingsPresenterProvider(Provider<DasherStateManager> serviceProvider,
      Provider<RatingRowFactory> rowFactoryProvider,
      Provider<DasherExperimentHelper> analyticsProvider,
      Provider<ResourceProvider> storeHelperProvider,
      Provider<PreferenceStore> onTimeHelperProvider, Provider<RatingsTelemetry> scheduleProvider,
      Provider<Scheduler> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.onTimeHelperProvider = onTimeHelperProvider;
    this.scheduleProvider = scheduleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RatingsViewModel get() {
    // Every provider is resolved on every call, so each call returns a new view model; its
    // dependencies may or may not be shared, depending on how each provider was bound.
    return newInstance(serviceProvider.get(), rowFactoryProvider.get(), analyticsProvider.get(), storeHelperProvider.get(), onTimeHelperProvider.get(), scheduleProvider.get(), dispatcherProvider.get());
  }

  public static RatingsPresenterProvider create(Provider<DasherStateManager> serviceProvider,
      Provider<RatingRowFactory> rowFactoryProvider,
      Provider<DasherExperimentHelper> analyticsProvider,
      Provider<ResourceProvider> storeHelperProvider,
      Provider<PreferenceStore> onTimeHelperProvider, Provider<RatingsTelemetry> scheduleProvider,
      Provider<Scheduler> dispatcherProvider) {
    return new RatingsPresenterProvider(serviceProvider, rowFactoryProvider, analyticsProvider, storeHelperProvider, onTimeHelperProvider, scheduleProvider, dispatcherProvider);
  }

  public static RatingsViewModel newInstance(DasherStateManager dasherStateManager,
      RatingRowFactory rowFactory, DasherExperimentHelper dasherExperimentHelper,
      ResourceProvider resourceProvider, PreferenceStore preferenceStore,
      RatingsTelemetry ratingsTelemetry, Scheduler applicationScheduler) {
    return new RatingsViewModel(dasherStateManager, rowFactory, dasherExperimentHelper, resourceProvider, preferenceStore, ratingsTelemetry, applicationScheduler);
  }
}
