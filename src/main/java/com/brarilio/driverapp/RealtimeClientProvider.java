/*
 * Exposes AppModule.provideRealtimeClient as a Provider. Each get() asks the module again, which
 * builds a new WorkManager-based TimeSyncController, and a null result is rejected with the stated
 * message.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.framework.realtime.TimeSyncController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealtimeClientProvider implements Provider {
  private final AppModule module;

  public RealtimeClientProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public TimeSyncController get() {
    return proxyProvideRealtimeClient(module);
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static RealtimeClientProvider create(AppModule module) {
    return new RealtimeClientProvider(module);
  }

  public static TimeSyncController proxyProvideRealtimeClient(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealtimeClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
