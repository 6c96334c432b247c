/*
 * Builds GiftInstructionsViewModel objects from providers of a ResourceProvider, a
 * DasherExperimentHelper and a Scheduler. The constructor and create only store the providers.
 * Each get resolves the three providers and forwards the values to newInstance, which calls the
 * view model constructor in the same order.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class GiftInstructionsViewModelFactory implements Provider {
  private final Provider<ResourceProvider> dasherSessionProvider;

  private final Provider<DasherExperimentHelper> preferencesProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GiftInstructionsViewModelFactory(Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GiftInstructionsViewModel get() {
    // Asks every provider again on each call, so each call returns a new view model; nothing is
    // held between calls.
    return newInstance(dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static GiftInstructionsViewModelFactory create(
      Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GiftInstructionsViewModelFactory(dasherSessionProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without the providers.
   */
  public static GiftInstructionsViewModel newInstance(ResourceProvider dasherSession,
      DasherExperimentHelper preferences, Scheduler scheduler) {
    return new GiftInstructionsViewModel(dasherSession, preferences, scheduler);
  }
}
