/*
 * Supplies LoggingModule instances through the f_2 interface. create stores three providers, and
 * each a() call pulls one value from each provider and builds a new module from them. Nothing is
 * cached, so every a() call yields a fresh LoggingModule and queries the providers again.
 */
package com.google.android.apps.gmm.base.logging;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.logging.m_2;

public final class LoggingModuleFactory implements f_2 {
  /**
   * Set once at construction and read on each a() call.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
      com.google.android.libraries.navigation.internal.tj.a> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
      com.google.android.libraries.navigation.internal.qj.c> configProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<m_2>
      handlerProvider;

  private LoggingModuleFactory(
      com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.tj.a> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.qj.c> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<m_2> handlerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
  }

  private static LoggingModule newLoggingModule(
      com.google.android.libraries.navigation.internal.tj.a context,
      com.google.android.libraries.navigation.internal.qj.c config, m_2 handler) {
    return new LoggingModule(context, config, handler);
  }

  /**
   * Only way to build the factory, since the constructor is private; providers are stored as
   * given, with no null check here.
   */
  public static LoggingModuleFactory create(
      com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.tj.a> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.qj.c> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<m_2> handlerProvider) {
    return
        new LoggingModuleFactory(contextProvider, configProvider, handlerProvider);
  }

  /**
   * Providers are queried in the order context, config, handler, matching LoggingModule's
   * constructor parameters.
   */
  private final LoggingModule provideLoggingModule() {
    return newLoggingModule(
        contextProvider.a(),
        configProvider.a(),
        handlerProvider.a());
  }

  /**
   * Entry point for f_2; it returns Object, so callers must cast the result to LoggingModule.
   */
  @Override
  public final Object a() {
    return provideLoggingModule();
  }
}
