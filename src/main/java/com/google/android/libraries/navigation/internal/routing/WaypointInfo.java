/*
 * Holds a TrafficUpdate as its only message field, alongside a builder, a single static default
 * instance and a lazily made parser. The a method answers numbered operations from the runtime and
 * throws UnsupportedOperationException for codes outside 1 to 7.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class WaypointInfo
    extends at<WaypointInfo, WaypointInfo.WaypointInfoBuilder>
    implements ci {
  private WaypointInfo() {}

  public int bitField0_;
  public TrafficUpdate waypoint;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    // Code 3 becomes case 2, code 5 becomes case 4, and so on, so the case numbers start at 0.
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        // Yields a fresh object on each call, unlike case 5, which always returns the same
        // DEFAULT_INSTANCE.
        return new WaypointInfo();
      case 4:
        return new WaypointInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<WaypointInfo> parser = PARSER;
        if (parser == null) {
          synchronized (WaypointInfo.class) {
            parser = PARSER;
            if (parser == null) {
              // Constructed from DEFAULT_INSTANCE and stored into the volatile field only once it
              // is complete.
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

  /** Builder for {@link WaypointInfo}. */
  public static final class WaypointInfoBuilder extends at.b<WaypointInfo, WaypointInfoBuilder>
      implements ci {
    WaypointInfoBuilder() {
      super(WaypointInfo.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<WaypointInfo> PARSER;
  public static final WaypointInfo DEFAULT_INSTANCE = new WaypointInfo();

  static {
    at.a(WaypointInfo.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
