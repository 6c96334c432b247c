/*
 * Holds a start and end level, a viewport and three points, plus a cached byte that the dispatch
 * method a reads with code 1 and writes with code 2. Unlike the sibling classes, case 0 here
 * returns that cached byte instead of a constant 1. The other codes give a new instance, a
 * builder, the default instance or a parser created once.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.geometry.GeometryProtos;

/** Request message with a zoom range, three points and a viewport. */
public final class ZoomRequest extends at<ZoomRequest, ZoomRequest.Builder>
    implements ci {
  /** The default instance. */
  public static final ZoomRequest DEFAULT_INSTANCE = new ZoomRequest();

  public int startLevel;

  public int endLevel;

  public Dimensions viewport;

  public GeometryProtos.Point startPoint;

  public GeometryProtos.Point endPoint;

  public GeometryProtos.Point waypoint;

  @Override
  protected final Object a(
      int methodToInvoke,
      Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf(memoizedIsInitialized);
      case 1:
        // A null arg0 stores 0 and any non-null arg0 stores 1; the call itself returns null.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "", "", "", "", "", "" });
      case 3:
        return new ZoomRequest();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

        cp<ZoomRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ZoomRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomRequest}.
   */
  public static final class Builder
      extends at.b<ZoomRequest, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /** The parser for {@link ZoomRequest}. */
  private static volatile cp<ZoomRequest> PARSER;

  /** Cached result of the initialization check. */
  private byte memoizedIsInitialized;

  static {
    // DEFAULT_INSTANCE is already assigned here, because its initializer appears earlier in the
    // class and static initializers run in source order.
    at.a(ZoomRequest.class, DEFAULT_INSTANCE);
  }

  /** Constructor. */
  private ZoomRequest() {
    // 2 differs from both values case 1 can store, so a fresh instance reports 2 from case 0 until
    // case 1 has run on it.
    this.memoizedIsInitialized = (byte) 2;
  }
}
