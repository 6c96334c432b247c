/*
 * Builds a new PackageMetricTask on each call to a(), drawing its dependencies from eight stored
 * providers. The reporter factory, context, lifecycle registry, executor and flag store are read
 * at that moment with a(). The options and enabled providers are wrapped with afs.c.b, and the
 * sampling settings provider is passed through unread, so the task calls a() on those itself
 * later. create and the private constructor only store the providers, so none is read until a()
 * runs.
 */
package com.google.android.libraries.navigation.internal.primes;

import android.content.Context;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporterFactory;
import com.google.android.libraries.navigation.internal.sampling.ExpiringFlagStore;

import java.util.concurrent.Executor;

public final class PackageMetricTaskFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * The eight providers follow the order of PackageMetricTask's constructor parameters, which
   * newInstance passes on by position.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> uploaderProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> lifecycleRegistryProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<MetricOptions> optionsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ExpiringFlagStore> preferencesProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> settingsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider;

  private PackageMetricTaskFactory(
      com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> uploaderProvider,
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> lifecycleRegistryProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<MetricOptions> optionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExpiringFlagStore> preferencesProvider,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider) {
    this.uploaderProvider = uploaderProvider;
    this.contextProvider = contextProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
    this.executorProvider = executorProvider;
    this.optionsProvider = optionsProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.enabledProvider = enabledProvider;
  }

  public static PackageMetricTaskFactory create(
      com.google.android.libraries.navigation.internal.agp.a<MetricsReporterFactory> uploaderProvider,
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> lifecycleRegistryProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<MetricOptions> optionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExpiringFlagStore> preferencesProvider,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider) {
    return new PackageMetricTaskFactory(
        uploaderProvider,
        contextProvider,
        lifecycleRegistryProvider,
        executorProvider,
        optionsProvider,
        preferencesProvider,
        settingsProvider,
        enabledProvider);
  }

  /**
   * Nothing here caches the instance, so two a() calls give two separate tasks, and each registers
   * on its own when started.
   */
  private PackageMetricTask get() {
    return newInstance(
        uploaderProvider.a(),
        contextProvider.a(),
        lifecycleRegistryProvider.a(),
        executorProvider.a(),
        com.google.android.libraries.navigation.internal.afs.c.b(optionsProvider),
        preferencesProvider.a(),
        settingsProvider,
        com.google.android.libraries.navigation.internal.afs.c.b(enabledProvider));
  }

  /**
   * Takes resolved values for five dependencies and the three providers the task keeps, and
   * forwards them unchanged to the constructor.
   */
  private static PackageMetricTask newInstance(
      MetricsReporterFactory reportingFactory,
      Context context,
      ActivityLifecycle lifecycleRegistry,
      Executor backgroundExecutor,
      com.google.android.libraries.navigation.internal.afr.a<MetricOptions> optionsProvider,
      ExpiringFlagStore preferences,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> settings,
      com.google.android.libraries.navigation.internal.afr.a<Boolean> enabledProvider) {
    return new PackageMetricTask(
        reportingFactory,
        context,
        lifecycleRegistry,
        backgroundExecutor,
        optionsProvider,
        preferences,
        settings,
        enabledProvider);
  }

  @Override
  public final Object a() {
    return get();
  }
}
