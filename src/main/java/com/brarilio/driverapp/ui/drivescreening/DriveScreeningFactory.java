/*
 * Provider that builds a new DriveScreeningViewModel on every get, resolving its six dependencies
 * from their providers in a fixed order. create is a static shorthand for the constructor, and
 * newInstance builds the view model directly from values that are already resolved. Nothing is
 * cached, so reuse depends entirely on how callers hold the result.
 */
package com.brarilio.driverapp.ui.drivescreening;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DriveScreeningFactory implements Provider<DriveScreeningViewModel> {
  private final Provider<AuthenticationManager> configProvider;

  private final Provider<ResourceProvider> payProvider;

  private final Provider<IntentResolver> stripeAccountProvider;

  private final Provider<MediaIntentFactory> payoutProvider;

  private final Provider<FileUriProvider> permissionsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DriveScreeningFactory(
      Provider<AuthenticationManager> configProvider,
      Provider<ResourceProvider> payProvider,
      Provider<IntentResolver> stripeAccountProvider,
      Provider<MediaIntentFactory> payoutProvider,
      Provider<FileUriProvider> permissionsProvider,
      Provider<Scheduler> schedulerProvider) {
    // The providers are only stored here; no dependency is resolved until get is called.
    this.configProvider = configProvider;
    this.payProvider = payProvider;
    this.stripeAccountProvider = stripeAccountProvider;
    this.payoutProvider = payoutProvider;
    this.permissionsProvider = permissionsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DriveScreeningFactory create(
      Provider<AuthenticationManager> configProvider,
      Provider<ResourceProvider> payProvider,
      Provider<IntentResolver> stripeAccountProvider,
      Provider<MediaIntentFactory> payoutProvider,
      Provider<FileUriProvider> permissionsProvider,
      Provider<Scheduler> schedulerProvider) {
    // Arguments are forwarded positionally, so their order must match the constructor's parameter
    // list exactly.
    return new DriveScreeningFactory(configProvider, payProvider, stripeAccountProvider, payoutProvider, permissionsProvider, schedulerProvider);
  }

  public static DriveScreeningViewModel newInstance(
      AuthenticationManager config, ResourceProvider pay, IntentResolver stripeAccount,
      MediaIntentFactory payout, FileUriProvider permissions, Scheduler scheduler) {
    // Argument order must match the DriveScreeningViewModel constructor: authentication manager,
    // resource provider, intent resolver, media intent factory, file uri provider, scheduler.
    return new DriveScreeningViewModel(config, pay, stripeAccount, payout, permissions, scheduler);
  }

  @Override
  public DriveScreeningViewModel get() {
    // Every call invokes all six providers, so each get can produce different dependency instances
    // unless those providers reuse their own results.
    return newInstance(
        configProvider.get(), payProvider.get(), stripeAccountProvider.get(), payoutProvider.get(), permissionsProvider.get(), schedulerProvider.get());
  }
}
