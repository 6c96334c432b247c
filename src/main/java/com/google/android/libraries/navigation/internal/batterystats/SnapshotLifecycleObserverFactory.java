/*
 * Holds nine provider objects and, on each call of a(), uses them to build a new
 * SnapshotLifecycleObserver. Seven of them are asked for a value at that moment, while
 * helperProvider is first passed through c.b and statsProvider is handed over as is rather than
 * read. The static create method is the only way to build the factory, since its constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporterFactory;
import com.google.android.libraries.navigation.internal.appstate.SamplingConfig;

import java.util.concurrent.Executor;

/** Creates instances of the {@link SnapshotLifecycleObserver} class. */
public final class SnapshotLifecycleObserverFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each field is stored once by the constructor and never replaced; a() asks seven of them for a
   * value on every call, so each observer gets whatever those objects return at that time.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> snapshotterProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> managerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider;
  /**
   * Unlike most fields, this one is not read in a(); it goes through c.b and reaches
   * SnapshotLifecycleObserver, which hands it to MetricsReporterFactory.create.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Address> helperProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<BatterySnapshotStore> storeProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<DashboardScreen> helperFactoryProvider;
  /**
   * Passed unread to the observer, which forwards it as the config argument of
   * MetricsReporterFactory.create.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> statsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor> schedulerProvider;

  private SnapshotLifecycleObserverFactory(
      com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> snapshotterProvider,
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> managerProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Address> helperProvider,
      com.google.android.libraries.navigation.internal.agp.a<BatterySnapshotStore> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<DashboardScreen> helperFactoryProvider,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> statsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> schedulerProvider) {
    this.snapshotterProvider = snapshotterProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.executorProvider = executorProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
    this.helperFactoryProvider = helperFactoryProvider;
    this.statsProvider = statsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that stores the nine arguments in the same order; nothing is checked for
   * null at this point.
   */
  public static SnapshotLifecycleObserverFactory create(
      com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> snapshotterProvider,
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> managerProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Address> helperProvider,
      com.google.android.libraries.navigation.internal.agp.a<BatterySnapshotStore> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<DashboardScreen> helperFactoryProvider,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> statsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> schedulerProvider) {
    return new SnapshotLifecycleObserverFactory(
        snapshotterProvider, contextProvider, managerProvider, executorProvider,
            helperProvider, storeProvider, helperFactoryProvider, statsProvider, schedulerProvider);
  }

  /**
   * Takes store and helperFactory as Object and casts them to BatterySnapshotStore and
   * DashboardScreen, so a value of another type fails with ClassCastException here rather than at
   * compile time.
   */
  private static SnapshotLifecycleObserver newSnapshotLifecycleObserver(
      MetricsReporterFactory reporterFactory,
      Context context,
      ActivityLifecycle manager,
      bf executor,
      com.google.android.libraries.navigation.internal.afr.a<Address> helperProvider,
      Object store,
      Object helperFactory,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> statsProvider,
      Executor scheduler) {
    return new SnapshotLifecycleObserver(
        reporterFactory, context, manager, executor, helperProvider,
        (BatterySnapshotStore) store, (DashboardScreen) helperFactory, statsProvider, scheduler);
  }

  @Override
  public final Object a() {
    // Builds a new observer on every call rather than caching one; Java evaluates the arguments
    // left to right, so the providers are used in field order.
    return newSnapshotLifecycleObserver(
            snapshotterProvider.a(),
            contextProvider.a(),
            managerProvider.a(),
            executorProvider.a(),
            com.google.android.libraries.navigation.internal.afs.c.b(helperProvider),
            storeProvider.a(),
            helperFactoryProvider.a(),
            statsProvider,
            schedulerProvider.a());
  }
}
