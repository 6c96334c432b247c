/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's StatusFlags, which fill the
 * step slot of GuidanceSessionProvider.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Supplies {@link ConfigSettings#getStatusFlags()}. */
final class LocationSupplier implements bt {
  private final ConfigSettings engine;

  private LocationSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new LocationSupplier(engine);
  }

  @Override
  public final Object a() {
    // Queries the engine anew on each call.
    return engine.getStatusFlags();
  }
}
