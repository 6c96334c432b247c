package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Stores three providers and fetches nothing from them here. They are first queried in get(), so
 * building the factory does not build any dependency.
 */
public final class DasherInstructionsViewModelFactory implements k.a.a {
  private final k.a.a<ResourceProvider> dasherSessionProvider;

  private final k.a.a<DasherExperimentHelper> preferencesProvider;

  private final k.a.a<d0> schedulerProvider;

  public DasherInstructionsViewModelFactory(k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider,
      k.a.a<d0> schedulerProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Asks every provider again on each call and returns a new DasherInstructionsViewModel. The
   * arguments must stay in the order the view model's constructor expects.
   */
  @Override
  public DasherInstructionsViewModel get() {
    return newInstance(dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static DasherInstructionsViewModelFactory create(
      k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider,
      k.a.a<d0> schedulerProvider) {
    return new DasherInstructionsViewModelFactory(dasherSessionProvider, preferencesProvider, schedulerProvider);
  }

  public static DasherInstructionsViewModel newInstance(ResourceProvider dasherSession,
      DasherExperimentHelper preferences, d0 scheduler) {
    return new DasherInstructionsViewModel(dasherSession, preferences, scheduler);
  }
}
