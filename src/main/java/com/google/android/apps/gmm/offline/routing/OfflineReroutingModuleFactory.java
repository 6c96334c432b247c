/*
 * Supplies OfflineReroutingModule instances through a provider-style interface. create stores a
 * context provider and a settings provider, and each call to a() asks both providers for a value
 * and builds a new module from them. Nothing is cached, so every call yields a separate module.
 */
package com.google.android.apps.gmm.offline.routing;

import android.content.Context;

import com.google.android.libraries.navigation.internal.settings.Settings;

public final class OfflineReroutingModuleFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Settings> settingsProvider;

  /**
   * Private, so instances come only from create.
   */
  private OfflineReroutingModuleFactory(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OfflineReroutingModuleFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Settings> settingsProvider) {
    return new OfflineReroutingModuleFactory(contextProvider, settingsProvider);
  }

  private static OfflineReroutingModule createModule(Context context, Settings settings) {
    return new OfflineReroutingModule(context, settings);
  }

  private final OfflineReroutingModule buildModule() {
    // Reads the context provider before the settings provider, once per module built.
    return createModule(this.contextProvider.a(), this.settingsProvider.a());
  }

  @Override
  public final Object a() {
    return buildModule();
  }
}
