/*
 * Defines a data type grouping a RerouteInfo with WaypointInfo, WaypointList and WaypointUpdate
 * values, plus a nested builder seeded from the shared default instance. a(int, Object) maps an
 * operation number to the initialization byte, a new instance or builder, the default instance, or
 * a parser created on first use.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SegmentInfo extends at.c<SegmentInfo, SegmentInfo.SegmentInfoBuilder>
  implements at.f_2<SegmentInfo, SegmentInfo.SegmentInfoBuilder> {
  public static final SegmentInfo DEFAULT_INSTANCE = new SegmentInfo();
  private static volatile cp<SegmentInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  /**
   * Holds a RerouteInfo, so SegmentInfo reaches a TrafficUpdate one level down through that type's
   * rerouteDetails field.
   */
  public RerouteInfo segmentDetails;

  public WaypointInfo roadInfo;

  public WaypointList pathInfo;

  public WaypointUpdate overview;

  private SegmentInfo() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        // Records the outcome passed in: null stores 0, any non-null object stores 1, and the call
        // itself yields null.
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
            "",
            "",
          });
      case 3 -> new SegmentInfo();
      case 4 -> new SegmentInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (SegmentInfo.class) {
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

  public static final class SegmentInfoBuilder
      extends at.d<SegmentInfo, SegmentInfo.SegmentInfoBuilder>
      implements at.f_2<SegmentInfo, SegmentInfo.SegmentInfoBuilder> {
    SegmentInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(SegmentInfo.class, DEFAULT_INSTANCE);
  }

}
