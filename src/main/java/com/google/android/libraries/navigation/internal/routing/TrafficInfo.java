/*
 * Defines a data type pairing a TrafficData value with a Location, with a nested builder seeded
 * from the shared default instance. Callers use a(int, Object) with an operation number from 1 to
 * 7 to read or record the initialization byte, or to get a new instance, a builder, the default
 * instance or the shared parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.connectivity.TrafficData;
import com.google.android.libraries.navigation.internal.geo.Locations;

public final class TrafficInfo extends at<TrafficInfo, TrafficInfo.TrafficInfoBuilder>
  implements ci {
  public static final TrafficInfo DEFAULT_INSTANCE = new TrafficInfo();
  /**
   * Stays null until the first a(7, x) call, then holds the one parser for this class for the rest
   * of the run.
   */
  private static volatile cp<TrafficInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public TrafficData traffic;

  public Locations.Location location;

  private TrafficInfo() {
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
            "",
          });
      case 3 -> new TrafficInfo();
      // Returns a builder seeded with DEFAULT_INSTANCE regardless of which instance a is called
      // on.
      case 4 -> new TrafficInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (TrafficInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class TrafficInfoBuilder
      extends at.b<TrafficInfo, TrafficInfo.TrafficInfoBuilder>
      implements ci {
    TrafficInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(TrafficInfo.class, DEFAULT_INSTANCE);
  }

}
