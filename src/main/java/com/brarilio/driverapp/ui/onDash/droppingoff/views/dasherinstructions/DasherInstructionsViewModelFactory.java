/*
 * Builds DasherInstructionsViewModel objects from three injected providers: one for a
 * ResourceProvider, one for a DasherExperimentHelper and one for a Scheduler. The constructor and
 * the static create only store these providers. Nothing is resolved until get pulls one value from
 * each provider and hands them to newInstance, the single place that calls the view model
 * constructor.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DasherInstructionsViewModelFactory implements Provider {
  private final Provider<ResourceProvider> dasherSessionProvider;

  private final Provider<DasherExperimentHelper> preferencesProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DasherInstructionsViewModelFactory(Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DasherInstructionsViewModel get() {
    // Every call asks all three providers again, left to right, and builds a new view model, so
    // two calls give two distinct instances; this class caches nothing.
    return newInstance(dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static DasherInstructionsViewModelFactory create(
      Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DasherInstructionsViewModelFactory(dasherSessionProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model directly, without
   * going through the providers.
   */
  public static DasherInstructionsViewModel newInstance(ResourceProvider dasherSession,
      DasherExperimentHelper preferences, Scheduler scheduler) {
    return new DasherInstructionsViewModel(dasherSession, preferences, scheduler);
  }
}
