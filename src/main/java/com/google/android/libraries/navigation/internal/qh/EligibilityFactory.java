/*
 * Builds AssistantEligibility objects from seven providers handed to create. Each call to a()
 * constructs a new instance through newInstance, with the executor fetched from its provider at
 * that moment and every other provider passed through c.b. No instance is cached here, so each
 * caller gets its own cached future and enabled flag.
 */
package com.google.android.libraries.navigation.internal.qh;

import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.tb.d;

import java.util.concurrent.Executor;

public final class EligibilityFactory implements f_2 {
  /**
   * These names differ from those AssistantEligibility uses; position alone links them, for
   * example tripProvider becomes userState and clockProvider becomes sessionManager.
   */
  private final a<d> dataProvider;
  private final a<com.google.android.libraries.navigation.internal.hw.a> configProvider;
  private final a<com.google.android.libraries.navigation.internal.nm.b> statsProvider;
  private final a<Executor> executorProvider;
  private final a<e_2> tripProvider;
  private final a<m_2> dispatcherProvider;
  private final a<com.google.android.libraries.navigation.internal.is.a> clockProvider;

  /**
   * Private so instances are obtained only through create.
   */
  private EligibilityFactory(
      a<d> dataProvider,
      a<com.google.android.libraries.navigation.internal.hw.a> configProvider,
      a<com.google.android.libraries.navigation.internal.nm.b> statsProvider,
      a<Executor> executorProvider,
      a<e_2> tripProvider,
      a<m_2> dispatcherProvider,
      a<com.google.android.libraries.navigation.internal.is.a> clockProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.statsProvider = statsProvider;
    this.executorProvider = executorProvider;
    this.tripProvider = tripProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until a() runs.
   */
  public static EligibilityFactory create(
      a<d> dataProvider,
      a<com.google.android.libraries.navigation.internal.hw.a> configProvider,
      a<com.google.android.libraries.navigation.internal.nm.b> statsProvider,
      a<Executor> executorProvider,
      a<e_2> tripProvider,
      a<m_2> dispatcherProvider,
      a<com.google.android.libraries.navigation.internal.is.a> clockProvider) {
    return new EligibilityFactory(
        dataProvider,
        configProvider,
        statsProvider,
        executorProvider,
        tripProvider,
        dispatcherProvider,
        clockProvider);
  }

  /**
   * The executor is fetched here, at construction time, because AssistantEligibility takes a plain
   * Executor rather than a provider.
   */
  private final AssistantEligibility createInstance() {
    return newInstance(
            c.b(dataProvider),
            c.b(configProvider),
            c.b(statsProvider),
            executorProvider.a(),
            c.b(tripProvider),
            c.b(dispatcherProvider),
            c.b(clockProvider));
  }

  /**
   * Returns Object to satisfy f_2; every call yields a distinct AssistantEligibility.
   */
  @Override
  public final Object a() {
    return createInstance();
  }

  /**
   * Arguments must stay in this order, since the second slot receives configProvider as
   * calibrationManager and the last receives clockProvider as sessionManager.
   */
  private static AssistantEligibility newInstance(
      com.google.android.libraries.navigation.internal.afr.a<d> settings,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.hw.a> calibrationManager,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nm.b> statsLogger,
      Executor executor,
      com.google.android.libraries.navigation.internal.afr.a<e_2> userState,
      com.google.android.libraries.navigation.internal.afr.a<m_2> dispatcher,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.is.a> sessionManager) {
    return new AssistantEligibility(settings, calibrationManager, statsLogger, executor, userState, dispatcher, sessionManager);
  }
}
