/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's ModeSettings, which fill
 * GuidanceSessionProvider's mode slot.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getModeSettings()}. */
final class SpeedSupplier implements bt {
  private final ConfigSettings engine;

  private SpeedSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new SpeedSupplier(engine);
  }

  @Override
  public final Object a() {
    // Each call asks the engine again rather than keeping a copy.
    return engine.getModeSettings();
  }
}
