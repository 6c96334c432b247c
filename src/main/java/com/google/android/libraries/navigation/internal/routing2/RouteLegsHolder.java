/*
 * Defines RouteLegs, a message type holding a list of RouteLegHolder.RouteLeg items, and its
 * builder. A default instance made at class load is handed to at.a and used as every builder's
 * starting point. The builder adds no methods of its own, and a serves numbered requests for the
 * cached initialization byte, new objects, the default and one lazily made parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class RouteLegsHolder {
  public static final class RouteLegs extends at<RouteLegs, RouteLegs.RouteLegsBuilder>
      implements ci {
    public static final RouteLegs DEFAULT_INSTANCE;
    public bj<RouteLegHolder.RouteLeg> items;
    public int bitField0;
    private byte memoizedIsInitialized = 2;

    static {
      RouteLegs routeLegs = new RouteLegs();
      at.a(RouteLegs.class, routeLegs);
      DEFAULT_INSTANCE = routeLegs;
    }

    private RouteLegs() {
      // New instances share the static ct.b object as their items list until something replaces
      // it.
      items = (bj<RouteLegHolder.RouteLeg>) (bj) ct.b;
    }

    public static final class RouteLegsBuilder extends at.b<RouteLegs, RouteLegsBuilder>
        implements ci {
      RouteLegsBuilder() {
        super(RouteLegs.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // Case 0 returns the byte stored here: 0 after a null argument, 1 after any other, and 2
          // before either.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          // The RouteLeg class entry corresponds to the element type of items.
          Object[] objs = {"", "", RouteLegHolder.RouteLeg.class};
          return at.a(RouteLegs.DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new RouteLegs();
        case 4:
          return new RouteLegsBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            synchronized (RouteLegs.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static volatile cp<RouteLegs> PARSER;
  }
}
