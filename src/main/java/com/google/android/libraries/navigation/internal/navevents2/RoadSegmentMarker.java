/*
 * Declares RoadSegmentMarker, a message type with no fields of its own. Its a(int, Object)
 * dispatch has an empty object table, always returns 1 for case 0 and does nothing for case 1.
 * Cases 3 to 6 create an instance, create a builder, return DEFAULT_INSTANCE and lazily build one
 * parser.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RoadSegmentMarker extends at<RoadSegmentMarker, RoadSegmentMarker.RoadSegmentMarkerBuilder>
    implements ci {
  public static final RoadSegmentMarker DEFAULT_INSTANCE = new RoadSegmentMarker();
  private static volatile cp<RoadSegmentMarker> parser;

  private RoadSegmentMarker() {}

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(
      int method,
      Object arg) {
    // With no flag to store, case 0 always reports 1 and case 1 ignores arg and returns null.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: {
        Object[] objects = new Object[0];
        return a(
          DEFAULT_INSTANCE,
          "",
          objects);
      }
      case 3: {
        return new com.google.android.libraries.navigation.internal.navevents2.RoadSegmentMarker();
      }
      case 4: {
        return new com.google.android.libraries.navigation.internal.navevents2.RoadSegmentMarker.RoadSegmentMarkerBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        cp p = parser;
        if (p == null) {
          // Double-checked locking on the class, with the volatile parser, so only one parser is
          // published.
          synchronized (com.google.android.libraries.navigation.internal.navevents2.RoadSegmentMarker.class) {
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
    // DEFAULT_INSTANCE is already non-null here because its initializer appears above this block.
    at.a(RoadSegmentMarker.class, DEFAULT_INSTANCE);
  }

  public static final class RoadSegmentMarkerBuilder extends at.b<RoadSegmentMarker, RoadSegmentMarker.RoadSegmentMarkerBuilder>
      implements ci {
    RoadSegmentMarkerBuilder() {
      super(RoadSegmentMarker.DEFAULT_INSTANCE);
    }
  }
}
