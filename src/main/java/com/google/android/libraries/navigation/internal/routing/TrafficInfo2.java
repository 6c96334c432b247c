/*
 * Wraps one TrafficProtos.TrafficInfo value in a message type with a builder, one static default
 * instance and a parser built on first demand. The method a is where dispatch happens, mapping
 * operation numbers to those objects or to the memoized flag.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routing2.TrafficProtos;

public final class TrafficInfo2
    extends at<TrafficInfo2, TrafficInfo2.TrafficInfoBuilder>
    implements ci {
  private TrafficInfo2() {}

  public int bitField0_;
  public TrafficProtos.TrafficInfo trafficInfo;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    // For example, code 6 becomes case 5 and returns DEFAULT_INSTANCE, while code 9 becomes 8 and
    // throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        // Any non-null object counts, whatever its type; only null yields 0.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new TrafficInfo2();
      case 4:
        return new TrafficInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<TrafficInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficInfo2.class) {
            // Checked again now that the lock is held, so a parser set by a thread that got here
            // first is reused.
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

  /** Builder for {@link TrafficInfo2}. */
  public static final class TrafficInfoBuilder extends at.b<TrafficInfo2, TrafficInfoBuilder>
      implements ci {
    TrafficInfoBuilder() {
      super(TrafficInfo2.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<TrafficInfo2> PARSER;
  public static final TrafficInfo2 DEFAULT_INSTANCE = new TrafficInfo2();

  static {
    at.a(TrafficInfo2.class, DEFAULT_INSTANCE);
  }

  /**
   * Case 1 never produces 2, so 2 marks a flag not yet stored.
   */
  private byte memoizedInit = 2;
}
