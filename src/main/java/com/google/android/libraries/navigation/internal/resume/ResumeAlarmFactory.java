/*
 * Supplies a new ResumeAlarm on each get call, wired from four injected providers. create stores
 * the providers, and get calls createInstance. createInstance reads the application, clock and
 * restriction check from their providers at that moment. It passes the channel controller on as a
 * LazyValue built by Providers.toLazy instead of calling get on that provider. No instance is
 * cached between calls.
 */
package com.google.android.libraries.navigation.internal.resume;

import android.app.Application;

import com.google.android.libraries.navigation.internal.channelcontrol.ChannelController;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.ValueProvider;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;

/** A factory for creating {@link ResumeAlarm} instances with the given parameters. */
public final class ResumeAlarmFactory implements Supplier {

  private final ValueProvider<Application> applicationProvider;
  private final ValueProvider<Clock> settingsProvider;
  private final ValueProvider<RestrictionCheck> dependencyProvider;
  /**
   * Holds the ChannelController provider, the only one not resolved in createInstance.
   */
  private final ValueProvider<ChannelController> accountProvider;

  /**
   * Private, so instances come only from create.
   */
  private ResumeAlarmFactory(
      ValueProvider<Application> applicationProvider,
      ValueProvider<Clock> settingsProvider,
      ValueProvider<RestrictionCheck> dependencyProvider,
      ValueProvider<ChannelController> accountProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.dependencyProvider = dependencyProvider;
    this.accountProvider = accountProvider;
  }

  /** Creates a factory from the given providers. */
  public static ResumeAlarmFactory create(
      ValueProvider<Application> applicationProvider,
      ValueProvider<Clock> settingsProvider,
      ValueProvider<RestrictionCheck> dependencyProvider,
      ValueProvider<ChannelController> accountProvider) {
    return new ResumeAlarmFactory(
        applicationProvider, settingsProvider, dependencyProvider, accountProvider);
  }

  /**
   * The provider get calls happen here, once per alarm, not when the factory is built.
   */
  private final ResumeAlarm createInstance() {
    return newInstance(
        applicationProvider.get(), settingsProvider.get(), dependencyProvider.get(),
            Providers.toLazy(accountProvider));
  }

  private static ResumeAlarm newInstance(
      Application applicationProvider,
      Clock settingsProvider,
      RestrictionCheck dependencyProvider,
      LazyValue<ChannelController> accountProvider) {
    return new ResumeAlarm(applicationProvider, settingsProvider, dependencyProvider,
        accountProvider);
  }

  /**
   * The raw Supplier returns Object, so callers cast the result to ResumeAlarm.
   */
  @Override
  public final Object get() {
    return createInstance();
  }
}
