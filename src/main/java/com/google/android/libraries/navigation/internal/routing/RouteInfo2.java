/*
 * Pairs a RouteSegment2 with a TrafficSegment in a message type that the runtime reaches through
 * the numbered operations of a. Besides the fields, it keeps a builder class, one static default
 * instance, and a parser that case 6 builds at most once under the class lock.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteInfo2 extends at<RouteInfo2, RouteInfo2.RouteInfoBuilder>
    implements ci {
  private RouteInfo2() {}

  public int bitField0_;
  public RouteSegment2 segment;
  public TrafficSegment extra;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        // Only this case writes memoizedInit, and it writes only 0 or 1, depending on whether the
        // argument is null.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new RouteInfo2();
      case 4:
        return new RouteInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<RouteInfo2> parser = PARSER;
        if (parser == null) {
          // The lock is the class object, the same for every caller, so two threads racing here
          // cannot both build a parser.
          synchronized (RouteInfo2.class) {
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

  /** Builder for {@link RouteInfo2}. */
  public static final class RouteInfoBuilder extends at.b<RouteInfo2, RouteInfoBuilder>
      implements ci {
    RouteInfoBuilder() {
      // Every builder starts from the same static default instance, which is handed to the base
      // constructor.
      super(RouteInfo2.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<RouteInfo2> PARSER;
  public static final RouteInfo2 DEFAULT_INSTANCE = new RouteInfo2();

  static {
    at.a(RouteInfo2.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
