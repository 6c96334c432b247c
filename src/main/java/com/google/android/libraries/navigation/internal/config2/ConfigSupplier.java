/*
 * Adapts a FlagStore to the bt supplier interface, so calling a() commits the store.
 * ConfigRegistry2 registers one per new key through AccountRegistry.addCallback.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.zt.bt;

final class ConfigSupplier implements bt {
  private final FlagStore config;

  private ConfigSupplier(FlagStore config) {
    this.config = config;
  }

  static bt of(FlagStore config) {
    return new ConfigSupplier(config);
  }

  @Override
  public final Object a()  {
    // Returns whatever commit returns. AccountRegistry stores these suppliers typed as producing
    // bb<Void>.
    return config.commit();
  }
}
