/*
 * Defines a data type wrapping one TrafficUpdate, with a nested builder seeded from the shared
 * default instance; like ArrivalInfo, it extends at.c and its builder extends at.d. All per-type
 * operations pass through a(int, Object), keyed by an operation number.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RerouteInfo extends at.c<RerouteInfo, RerouteInfo.RerouteInfoBuilder>
  implements at.f_2<RerouteInfo, RerouteInfo.RerouteInfoBuilder> {
  public static final RerouteInfo DEFAULT_INSTANCE = new RerouteInfo();
  private static volatile cp<RerouteInfo> PARSER;

  /**
   * Held per instance, not shared: each object built by case 3 starts at 2 until case 1 is called
   * on it.
   */
  private byte memoizedIsInitialized = 2;

  public int flags;

  public TrafficUpdate rerouteDetails;

  private RerouteInfo() {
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
      case 3 -> new RerouteInfo();
      case 4 -> new RerouteInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (RerouteInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      // Raised for any operation number outside 1 to 7.
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class RerouteInfoBuilder
      extends at.d<RerouteInfo, RerouteInfo.RerouteInfoBuilder>
      implements at.f_2<RerouteInfo, RerouteInfo.RerouteInfoBuilder> {
    RerouteInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // Hands the class and its default instance to at.a once, when the class is first initialized.
    at.a(RerouteInfo.class, DEFAULT_INSTANCE);
  }

}
