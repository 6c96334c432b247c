/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's IntBoolsMessage, which fills
 * the distance slot of GuidanceSessionProvider.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Supplies {@link ConfigSettings#getIntBoolsMessage()}.
 */
final class TrafficSupplier implements bt {
  private final ConfigSettings engine;

  private TrafficSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new TrafficSupplier(engine);
  }

  @Override
  public final Object a() {
    // Each call goes to the engine, and no value is kept.
    return engine.getIntBoolsMessage();
  }
}
