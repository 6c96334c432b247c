/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's AssistiveSettings, which
 * GuidanceSessionProvider places in its path slot.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getAssistiveSettings()}. */
final class StatusSupplier implements bt {
  private final ConfigSettings engine;

  private StatusSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new StatusSupplier(engine);
  }

  @Override
  public final Object a() {
    // Delegates on every call, and the result is not held here.
    return engine.getAssistiveSettings();
  }
}
