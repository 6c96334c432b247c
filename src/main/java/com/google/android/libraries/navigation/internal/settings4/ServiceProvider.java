/*
 * Builds a RequestContext. Each a() call reads a LoggingConfig, an EmptyMessage and a Context from
 * their bindings, in that order, and passes them to the RequestContext constructor, so every call
 * returns a new instance.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.factories2.EmptyMessage;

public final class ServiceProvider implements f_2 {
  private final a<LoggingConfig> loggingConfigProvider;
  private final a<EmptyMessage> emptyMessageProvider;
  private final a<Context> contextProvider;

  /**
   * Bindings are kept without being called, so the three values are read only when a() runs.
   */
  private ServiceProvider(a<LoggingConfig> loggingConfigProvider, a<EmptyMessage> emptyMessageProvider, a<Context> contextProvider) {
    this.loggingConfigProvider = loggingConfigProvider;
    this.emptyMessageProvider = emptyMessageProvider;
    this.contextProvider = contextProvider;
  }

  public static ServiceProvider create(a<LoggingConfig> loggingConfigProvider, a<EmptyMessage> emptyMessageProvider, a<Context> contextProvider) {
    return new ServiceProvider(loggingConfigProvider, emptyMessageProvider, contextProvider);
  }

  private final RequestContext provide() {
    return provide(loggingConfigProvider.a(), emptyMessageProvider.a(), contextProvider.a());
  }

  /**
   * Unlike the matching method in SettingsProvider this one is private, so outside this class the
   * provider is used only through a().
   */
  private static RequestContext provide(LoggingConfig loggingConfig, EmptyMessage emptyMessage, Context context) {
    return new RequestContext(loggingConfig, emptyMessage, context);
  }

  @Override
  public final Object a() {
    return provide();
  }
}
