/*
 * Defines a data type wrapping one Maneuver value, with a nested builder seeded from the shared
 * default instance. Every per-type operation goes through a(int, Object), which returns the
 * initialization byte, new objects, the default instance or a parser built once and then reused.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routing2.Maneuvers;

public final class ManeuverInfo extends at<ManeuverInfo, ManeuverInfo.ManeuverInfoBuilder>
  implements ci {
  public static final ManeuverInfo DEFAULT_INSTANCE = new ManeuverInfo();
  private static volatile cp<ManeuverInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public Maneuvers.Maneuver maneuver;

  private ManeuverInfo() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
          });
      // Case 3 builds a new empty instance through the private constructor, whereas case 5 always
      // returns the one shared default; mutating what case 5 returns would change the default seen
      // by every builder and caller.
      case 3 -> new ManeuverInfo();
      case 4 -> new ManeuverInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (ManeuverInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        // After the first request, every later one returns this same parser without taking the
        // lock.
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class ManeuverInfoBuilder
      extends at.b<ManeuverInfo, ManeuverInfo.ManeuverInfoBuilder>
      implements ci {
    ManeuverInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(ManeuverInfo.class, DEFAULT_INSTANCE);
  }

}
