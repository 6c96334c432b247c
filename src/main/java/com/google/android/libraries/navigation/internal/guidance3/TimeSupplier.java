/*
 * Adapts a ConfigSettings into a bt whose a() returns the engine's FlagMessage, which fills the
 * route slot of GuidanceSessionProvider.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
* Supplies {@link ConfigSettings#getFlagMessage()}.
*/
final class TimeSupplier implements bt {
  private final ConfigSettings engine;

  private TimeSupplier(ConfigSettings engine) {
    this.engine = engine;
  }

  static bt create(ConfigSettings engine) {
    return new TimeSupplier(engine);
  }

  @Override
  public final Object a() {
    // Asked of the engine on each call and never stored.
    return engine.getFlagMessage();
  }
};
