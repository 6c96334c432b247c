/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's ToggleFlags, which
 * GuidanceSessionProvider places in its engineStatus slot.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getToggleFlags()}. */
final class RouteDataSupplier implements bt {
  private final ConfigSettings engine;

  private RouteDataSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new RouteDataSupplier(engine);
  }

  @Override
  public final Object a() {
    // Queried on each call, and the engine is the only state this class holds.
    return engine.getToggleFlags();
  }
}
