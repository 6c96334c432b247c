/*
 * Sets up logging by pairing each of three enum types from ak with a metric and a strategy:
 * silent, default and nav.
 */
package com.google.android.apps.gmm.base.logging;

import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.metrics2.ak;
import com.google.android.libraries.navigation.internal.metrics2.x;

import java.util.EnumMap;

public class LoggingModule {

  /**
   * Marker type implemented by the three strategy singletons; it declares no methods.
   */
  interface LogStrategy<T> {}

  /** Creates an enum-keyed map for the given enum type; the map is not retained. */
  private final class EnumLogMap<T extends Enum<T>> {

    EnumLogMap(Class<T> enumType, x.i_2 metric, LogStrategy<T> defaultStrategy) {
      new EnumMap<T, LogStrategy<T>>(enumType);
    }
  }

  public LoggingModule(com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.qj.c config, m_2 handler) {
    // Each call binds an enum class to one of ak's metrics and a fallback strategy, keyed by that
    // enum class.
    new EnumLogMap<>(ak.c.class, ak.a, SilentLogStrategy.INSTANCE);
    new EnumLogMap<>(ak.b.class, ak.b, DefaultLogStrategy.INSTANCE);
    new EnumLogMap<>(ak.a.class, ak.c, NavLogStrategy.INSTANCE);
  }
}
