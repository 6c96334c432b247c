package com.brarilio.driverapp.ui.drivescreening;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Builds a new view model on every get() and pulls each dependency fresh from its provider.
 */
public final class DriveScreeningFactory implements a<DriveScreeningViewModel> {
  private final a<AuthenticationManager> configProvider;

  private final a<ResourceProvider> payProvider;

  private final a<IntentResolver> stripeAccountProvider;

  private final a<MediaIntentFactory> payoutProvider;

  private final a<FileUriProvider> permissionsProvider;

  private final a<d0> schedulerProvider;

  /**
   * Parameter names do not describe their types. Only the position matters, matching the view
   * model constructor: AuthenticationManager, ResourceProvider, IntentResolver,
   * MediaIntentFactory, FileUriProvider, d0.
   */
  public DriveScreeningFactory(
      a<AuthenticationManager> configProvider,
      a<ResourceProvider> payProvider,
      a<IntentResolver> stripeAccountProvider,
      a<MediaIntentFactory> payoutProvider,
      a<FileUriProvider> permissionsProvider,
      a<d0> schedulerProvider) {
    this.configProvider = configProvider;
    this.payProvider = payProvider;
    this.stripeAccountProvider = stripeAccountProvider;
    this.payoutProvider = payoutProvider;
    this.permissionsProvider = permissionsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DriveScreeningFactory create(
      a<AuthenticationManager> configProvider,
      a<ResourceProvider> payProvider,
      a<IntentResolver> stripeAccountProvider,
      a<MediaIntentFactory> payoutProvider,
      a<FileUriProvider> permissionsProvider,
      a<d0> schedulerProvider) {
    return new DriveScreeningFactory(configProvider, payProvider, stripeAccountProvider, payoutProvider, permissionsProvider, schedulerProvider);
  }

  public static DriveScreeningViewModel newInstance(
      AuthenticationManager config, ResourceProvider pay, IntentResolver stripeAccount,
      MediaIntentFactory payout, FileUriProvider permissions, d0 scheduler) {
    return new DriveScreeningViewModel(config, pay, stripeAccount, payout, permissions, scheduler);
  }

  @Override
  public DriveScreeningViewModel get() {
    return newInstance(
        configProvider.get(), payProvider.get(), stripeAccountProvider.get(), payoutProvider.get(), permissionsProvider.get(), schedulerProvider.get());
  }
}
