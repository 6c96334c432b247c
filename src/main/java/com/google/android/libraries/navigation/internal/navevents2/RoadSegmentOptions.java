/*
 * Declares RoadSegmentOptions, a message type with no fields. It answers the shared indexed a(int,
 * Object) dispatch with an empty object table and a constant 1 for case 0. Case 1 has no effect,
 * and the parser is created lazily, once per class.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RoadSegmentOptions extends at<RoadSegmentOptions, RoadSegmentOptions.RoadSegmentOptionsBuilder>
    implements ci {
  public static final RoadSegmentOptions DEFAULT_INSTANCE = new RoadSegmentOptions();
  private static volatile cp<RoadSegmentOptions> parser;

  private RoadSegmentOptions() {}

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(
      int method,
      Object arg) {
    switch (method - 1) {
      case 0: return (byte) 1;
      // No flag exists, so arg is ignored and nothing is recorded.
      case 1: return null;
      case 2: {
        Object[] objects = new Object[0];
        return a(
          DEFAULT_INSTANCE,
          "",
          objects);
      }
      case 3: {
        return new RoadSegmentOptions();
      }
      case 4: {
        return new RoadSegmentOptions.RoadSegmentOptionsBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        cp p = parser;
        if (p == null) {
          // The volatile field is rechecked under the class lock, so threads racing through case 6
          // get the same parser.
          synchronized (RoadSegmentOptions.class) {
            p = parser;
            if (p == null) {
              p = new at.a<>(DEFAULT_INSTANCE);
              parser = p;
            }
          }
        }
        return p;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order.
    at.a(RoadSegmentOptions.class, DEFAULT_INSTANCE);
  }

  public static final class RoadSegmentOptionsBuilder extends at.b<RoadSegmentOptions, RoadSegmentOptions.RoadSegmentOptionsBuilder>
      implements ci {
    RoadSegmentOptionsBuilder() {
      super(RoadSegmentOptions.DEFAULT_INSTANCE);
    }
  }
}
