/*
 * Creates a new SqliteStorage from an Application and a Settings each time a() is called, asking
 * the two objects given to create for both values on every call instead of holding the values
 * themselves.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.settings.Settings;

public final class AppCacheFactory implements f_2 {
  private final a<Application> applicationProvider;
  private final a<Settings> settingsProvider;

  private AppCacheFactory(
      a<Application> applicationProvider,
      a<Settings> settingsProvider
  ) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the two arguments
   * are stored as given.
   */
  public static com.google.android.libraries.navigation.internal.cache.AppCacheFactory create(
      a<Application> applicationProvider,
      a<Settings> settingsProvider) {
    return
        new com.google.android.libraries.navigation.internal.cache.AppCacheFactory(
            applicationProvider,
            settingsProvider);
  }

  @Override
  public final Object a() {
    return provideCache(applicationProvider.a(), settingsProvider.a());
  }

  private static SqliteStorage provideCache(Application application, Settings settings) {
    return new SqliteStorage(application, settings);
  }
}
