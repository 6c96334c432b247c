/*
 * Bundles an origin location, a destination, route preferences and a RouteStatus into one message
 * type, with a builder, a static default instance and a parser created on first use. The method a
 * is the single entry point: each operation number selects one action, and unknown numbers throw.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routeparams.Destinations;
import com.google.android.libraries.navigation.internal.routeparams.Locations;
import com.google.android.libraries.navigation.internal.routeparams.RoutePreferences;

public final class RouteOptions extends at<RouteOptions, RouteOptions.RouteOptionsBuilder>
    implements ci {
  private RouteOptions() {}

  public int bitField0_;
  public Locations.Location origin;
  public Destinations.Destination destination;
  public RoutePreferences.Preferences preferences;
  public RouteStatus vehicle;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        // Five entries, the same count as the public instance fields.
        Object[] objects = new Object[] {"", "", "", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        // Case 3 gives a brand-new instance whose memoizedInit is 2, whereas case 5 returns the
        // same DEFAULT_INSTANCE object on every call.
        return new RouteOptions();
      case 4:
        return new RouteOptionsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<RouteOptions> parser = PARSER;
        if (parser == null) {
          // The lock is taken only while PARSER is still null, so after the first creation no
          // caller blocks here.
          synchronized (RouteOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /** Builder for {@link RouteOptions}. */
  public static final class RouteOptionsBuilder extends at.b<RouteOptions, RouteOptionsBuilder>
      implements ci {
    RouteOptionsBuilder() {
      super(RouteOptions.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<RouteOptions> PARSER;
  public static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static field initializers and static blocks
    // execute in source order.
    at.a(RouteOptions.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
