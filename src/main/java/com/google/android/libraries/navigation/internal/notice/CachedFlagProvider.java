/*
 * Builds a CachedFlagReader around the ConfigSettings returned by the wrapped provider's a()
 * method. Instances come only from the static of factory, which stores the provider without a null
 * check.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;

/** Creates {@link CachedFlagReader} instances. */
public final class CachedFlagProvider
    implements com.google.android.libraries.navigation.internal.afs.f_2<CachedFlagReader> {

  private final com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider;

  private CachedFlagProvider(
      com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
    this.provider = provider;
  }

  public static CachedFlagProvider of(
      com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> provider) {
    return new CachedFlagProvider(provider);
  }

  @Override
  public CachedFlagReader a() {
    // The config is fetched at each call rather than at construction. Each call returns a new
    // reader, so a reader's cached result lasts only for that instance and is not shared across
    // calls.
    return newChecker(provider.a());
  }

  /**
   * Creates a reader for the given config.
   */
  private static CachedFlagReader newChecker(ConfigSettings flags) {
    return new CachedFlagReader(flags);
  }
}
