/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's TrafficSettings;
 * GuidanceSessionProvider wraps it in LazySingleton for its traffic slot.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getTrafficSettings()}. */
final class ConfigSupplier implements bt {
  private final ConfigSettings engine;

  private ConfigSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new ConfigSupplier(engine);
  }

  @Override
  public final Object a() {
    // Reads the engine on every call, and nothing is cached in this class.
    return engine.getTrafficSettings();
  }
}
