/*
 * Provider for the I/O Scheduler. Each get() delegates to AppModule.provideIoScheduler, which
 * returns RxJava's shared io() scheduler, and a null result would be rejected with the stated
 * message.
 */
package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SchedulerIoProvider implements Provider {
  private final AppModule module;

  public SchedulerIoProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return proxyProvideIoScheduler(module);
  }

  public static SchedulerIoProvider create(AppModule module) {
    return new SchedulerIoProvider(module);
  }

  public static Scheduler proxyProvideIoScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
