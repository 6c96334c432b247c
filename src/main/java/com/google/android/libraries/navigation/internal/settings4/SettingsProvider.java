/*
 * Builds a Settings2. Each a() call reads a LoggingConfig and a Context from the bindings and
 * passes them to the package-private Settings2 constructor, giving a new instance per call.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;

public final class SettingsProvider implements f_2 {
  private final a<LoggingConfig> loggingConfigProvider;
  private final a<Context> contextProvider;

  private SettingsProvider(a<LoggingConfig> loggingConfigProvider, a<Context> contextProvider) {
    this.loggingConfigProvider = loggingConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static SettingsProvider create(a<LoggingConfig> loggingConfigProvider, a<Context> contextProvider) {
    return new SettingsProvider(loggingConfigProvider, contextProvider);
  }

  private final Settings2 provide() {
    return provide(loggingConfigProvider.a(), contextProvider.a());
  }

  /**
   * Public and static, so code outside this package can obtain a Settings2 from ready values even
   * though its constructor is package-private.
   */
  public static Settings2 provide(LoggingConfig loggingConfig, Context context) {
    return new Settings2(loggingConfig, context);
  }

  @Override
  public final Object a() {
    return provide();
  }
}
