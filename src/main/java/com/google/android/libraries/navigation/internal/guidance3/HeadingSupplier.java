/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's DirectionsPreferences. When
 * GuidanceSessionProvider is built from an engine, this is the message behind its state accessors.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getDirectionsPreferences()}. */
final class HeadingSupplier implements bt {
  private final ConfigSettings engine;

  private HeadingSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new HeadingSupplier(engine);
  }

  @Override
  public final Object a() {
    // Fetched from the engine on each call, not stored.
    return engine.getDirectionsPreferences();
  }
}
