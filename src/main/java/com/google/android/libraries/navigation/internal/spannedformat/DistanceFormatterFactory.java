/*
 * Produces RoundedDistanceFormatter objects on demand. create stores two providers, and each call
 * to a() takes an Application and a PrefStore from them and builds a new formatter, so no
 * formatter is kept between calls.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.app.Application;

import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/**
 * Creates {@link RoundedDistanceFormatter} instances from the given providers.
 */
public final class DistanceFormatterFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<PrefStore> configProvider;

  /**
   * Private, so instances are made only through create.
   */
  private DistanceFormatterFactory (
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<PrefStore> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoundedDistanceFormatter a() {
    // The providers are read on every call rather than in the constructor, and each call returns a
    // separate formatter.
    return newDistanceFormatter(applicationProvider.a(), configProvider.a());
  }

  private static RoundedDistanceFormatter newDistanceFormatter(Application application, PrefStore config) {
    return new RoundedDistanceFormatter(application, config);
  }

  public static DistanceFormatterFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<PrefStore> configProvider) {
    return new DistanceFormatterFactory(applicationProvider, configProvider);
  }
}
