/*
 * Builds a UserEventStore through UserEventStoreProvider.create from a clock, an executor, an
 * event config, the logging options and an EventStorage, each supplied by a provider. The clock,
 * executor, config and storage providers are resolved when a store is requested, while the logging
 * options provider is passed on unresolved, so the created store receives the provider itself
 * rather than a LoggingConfig value.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.config.EventConfig;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<EventConfig> configProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<EventStorage> handlerProvider;

  private TaskRunnerFactory(
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventConfig> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventStorage> handlerProvider) {
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.optionsProvider = optionsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object a() {
    // Every call resolves four providers afresh and builds a new store; no instance is cached
    // here.
    return newTaskRunner(
        clockProvider.a(),
        executorProvider.a(),
        configProvider.a(),
        optionsProvider,
        handlerProvider.a());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private; it only stores
   * the providers and resolves none of them.
   */
  public static TaskRunnerFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventConfig> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventStorage> handlerProvider) {
    return new TaskRunnerFactory(
        clockProvider, executorProvider, configProvider, optionsProvider, handlerProvider);
  }

  /**
   * Takes ready values rather than providers, apart from the logging options; the parameter
   * handlerProvider holds an EventStorage value, and the store from UserEventStoreProvider.create
   * is passed through j_2.b before being returned.
   */
  public static UserEventStore newTaskRunner(
      Clock clock,
      Executor executor,
      EventConfig config,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider,
      EventStorage handlerProvider) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        UserEventStoreProvider.create(
            clock, executor, config, optionsProvider, handlerProvider));
  }
}
