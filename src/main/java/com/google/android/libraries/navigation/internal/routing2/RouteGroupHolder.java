/*
 * Defines two message types: RouteRequestMarker, which has no fields, and RouteGroup, which holds
 * a list of RouteSegment2 routes along with reversed, durationMillis and bitField0. Each type
 * builds one default instance at class load, hands it to at.a, and starts its builders from it.
 * RouteGroup's builder grows the routes list through addRoutes, which prepares the list with
 * ensureRoutesMutable before adding. Both dispatch methods serve numbered requests for
 * initialization state, new objects, the default instance and a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class RouteGroupHolder {
  public static final class RouteRequestMarker extends at<RouteRequestMarker, RouteRequestMarker.RouteRequestMarkerBuilder>
      implements ci {
    public static final RouteRequestMarker DEFAULT_INSTANCE;

    static {
      RouteRequestMarker marker = new RouteRequestMarker();
      at.a(RouteRequestMarker.class, marker);
      DEFAULT_INSTANCE = marker;
    }

    private RouteRequestMarker() {}

    public static final class RouteRequestMarkerBuilder
        extends at.b<RouteRequestMarker, RouteRequestMarkerBuilder>
        implements ci {
      RouteRequestMarkerBuilder() {
        super(RouteRequestMarker.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Always 1: with no fields the marker has nothing that could fail a check.
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objs = new Object[0];
          return at.a(DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new RouteRequestMarker();
        case 4:
          return new RouteRequestMarkerBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            synchronized (RouteRequestMarker.class) {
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

    private static volatile cp<RouteRequestMarker> PARSER;
  }

  public static final class RouteGroup extends at<RouteGroup, RouteGroup.RouteGroupBuilder>
      implements ci {
    public static final RouteGroup DEFAULT_INSTANCE;
    public bj<RouteSegment2> routes;
    public int bitField0;
    public boolean reversed;
    public long durationMillis;
    private byte memoizedIsInitialized = 2;

    static {
      RouteGroup group = new RouteGroup();
      at.a(RouteGroup.class, group);
      DEFAULT_INSTANCE = group;
    }

    private RouteGroup() {
      // Every new group starts with routes pointing at the same static object ct.b, so addRoutes
      // calls ensureRoutesMutable before it adds anything.
      routes = (bj<RouteSegment2>) (bj) ct.b;
    }

    /**
     * Replaces routes with at.a(list) only when routes.a() returns false; otherwise the current
     * list is kept.
     */
    final void ensureRoutesMutable() {
      bj<RouteSegment2> list = routes;
      if (!list.a()) {
        routes = at.a(list);
      }
    }

    public static final class RouteGroupBuilder extends at.b<RouteGroup, RouteGroupBuilder>
        implements ci {
      RouteGroupBuilder() {
        super(RouteGroup.DEFAULT_INSTANCE);
      }

      public final RouteGroupBuilder addRoutes(RouteSegment2 value) {
        // When c_3 is set, p() runs and the flag is cleared before b_4 is read, so the edit lands
        // on whatever b_4 holds after p().
        if (c_3) {
          p();
          c_3 = false;
        }
        RouteGroup instance = (RouteGroup) this.b_4;
        // getClass() on a null value throws NullPointerException, so null is rejected before the
        // list is touched.
        value.getClass();
        instance.ensureRoutesMutable();
        instance.routes.add(value);
        return this;
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          // RouteSegment2.class sits among the entries, matching the element type of routes.
          Object[] objs = {"", "", RouteSegment2.class, "", ""};
          return at.a(RouteGroup.DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new RouteGroup();
        case 4:
          return new RouteGroupBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            synchronized (RouteGroup.class) {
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

    private static volatile cp<RouteGroup> PARSER;
  }
}
