/*
 * Supplies RatingRowFactory through javax.inject.Provider. Each get() call resolves a
 * GlobalVariableManager and an Application from the wrapped providers and builds a new factory
 * from them. create wraps the providers for later use, while newInstance builds directly from
 * values already resolved; get routes through newInstance.
 */
package com.brarilio.driverapp.ui.ratings;

import android.app.Application;

import com.brarilio.driverapp.delivery.GlobalVariableManager;

import javax.inject.Provider;

public final class RatingRowFactoryProvider implements Provider<RatingRowFactory> {
  private final Provider<GlobalVariableManager> ratingsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public RatingRowFactoryProvider(Provider<GlobalVariableManager> ratingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.ratingsRepositoryProvider = ratingsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RatingRowFactory get() {
    // A new factory is built on every call; whether its arguments are shared depends on how the
    // two providers were bound.
    return newInstance(ratingsRepositoryProvider.get(), applicationProvider.get());
  }

  public static RatingRowFactoryProvider create(
      Provider<GlobalVariableManager> ratingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new RatingRowFactoryProvider(ratingsRepositoryProvider, applicationProvider);
  }

  public static RatingRowFactory newInstance(GlobalVariableManager ratingsRepository,
      Application application) {
    return new RatingRowFactory(ratingsRepository, application);
  }
}
