/*
 * Dependency-injection factory for CapabilityCache. Each a() call resolves the application,
 * settings and bus providers and builds a new cache. The cache's constructor registers its
 * invalidator on that bus, so every call adds another subscription.
 */
package com.google.android.libraries.navigation.internal.oy;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

/** Binds and loads the capability cache. */
public final class CapabilityCacheFactory implements f_2 {

  /** Current Android system context, for checking installed package resolution. */
  private final a<Application> applicationProvider;

  /**
   * Resolved at each creation. The value becomes the cache's initial settings until a settings
   * event replaces it.
   */
  private final a<e_2> settingsProvider;

  /**
   * The bus the new cache subscribes to for settings changes.
   */
  private final a<g_2> busProvider;

  private CapabilityCacheFactory(
      a<Application> applicationProvider,
      a<e_2> settingsProvider,
      a<g_2> busProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.busProvider = busProvider;
  }

  public static CapabilityCacheFactory create(
      a<Application> applicationProvider,
      a<e_2> settingsProvider,
      a<g_2> busProvider) {
    return new CapabilityCacheFactory(applicationProvider,
                                      settingsProvider,
                                      busProvider);
  }

  /**
   * Providers are resolved in argument order, each exactly once per cache.
   */
  private CapabilityCache createCache() {
    return newCache(
        applicationProvider.a(),
        settingsProvider.a(),
        busProvider.a());
  }

  private static CapabilityCache newCache(
      Application application,
      e_2 settings,
      g_2 bus) {
    return new CapabilityCache(application, settings, bus);
  }

  /**
   * Returns Object to satisfy f_2. Nothing is cached here.
   */
  @Override
  public final Object a() {
    return createCache();
  }
}
