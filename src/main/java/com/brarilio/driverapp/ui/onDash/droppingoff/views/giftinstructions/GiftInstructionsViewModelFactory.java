package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Stores three providers and fetches nothing from them here. They are first queried in get(), so
 * creating the factory builds no dependency.
 */
public final class GiftInstructionsViewModelFactory implements k.a.a {
  private final k.a.a<ResourceProvider> dasherSessionProvider;

  private final k.a.a<DasherExperimentHelper> preferencesProvider;

  private final k.a.a<d0> schedulerProvider;

  public GiftInstructionsViewModelFactory(k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider,
      k.a.a<d0> schedulerProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Asks every provider again on each call and returns a new GiftInstructionsViewModel. The
   * arguments must stay in the order its constructor expects.
   */
  @Override
  public GiftInstructionsViewModel get() {
    return newInstance(dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static GiftInstructionsViewModelFactory create(
      k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider,
      k.a.a<d0> schedulerProvider) {
    return new GiftInstructionsViewModelFactory(dasherSessionProvider, preferencesProvider, schedulerProvider);
  }

  public static GiftInstructionsViewModel newInstance(ResourceProvider dasherSession,
      DasherExperimentHelper preferences, d0 scheduler) {
    return new GiftInstructionsViewModel(dasherSession, preferences, scheduler);
  }
}
