/*
 * Supplies a Config for the Application obtained from the injected provider, created only through
 * the static of method. Every get() call fetches the Application anew, builds the Config with
 * ServiceModule.provideConfig and returns it after Bindings.checkProvided, keeping no instance of
 * its own.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ConfigFactory implements Supplier {
  private final Provider<Application> applicationProvider;

  private ConfigFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns Object because Supplier is used raw; callers must cast to Config.
   */
  @Override
  public final Object get() {
    return createService();
  }

  private final Config createService() {
    return provideConfig(applicationProvider.get());
  }

  public static ConfigFactory of(Provider<Application> applicationProvider) {
    return new ConfigFactory(applicationProvider);
  }

  private static Config provideConfig(Application application) {
    return Bindings.checkProvided(ServiceModule.provideConfig(application));
  }
}
