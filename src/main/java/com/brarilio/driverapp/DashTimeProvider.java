/*
 * Wraps AppModule.provideSessionHolder as a Provider, so each get() returns a new PreferenceStore
 * from that method.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.util.PreferenceStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashTimeProvider implements Provider {
  private final AppModule module;

  public DashTimeProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    return proxyProvideClock(module);
  }

  public static DashTimeProvider create(AppModule module) {
    return new DashTimeProvider(module);
  }

  /**
   * checkNotNull throws with the given message if the module returns null; otherwise the same
   * object passes through unchanged.
   */
  public static PreferenceStore proxyProvideClock(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSessionHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
