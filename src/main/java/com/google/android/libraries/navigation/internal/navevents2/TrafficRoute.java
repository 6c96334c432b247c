/*
 * Defines a route message holding an id string, a mode number, a Route, origin and destination
 * TrafficInfo objects, a TrafficSegment, and lists of TrafficInfo legs and SegmentInfo steps. It
 * also defines the nested TrafficSegment message, which holds a single index. Both classes create
 * their DEFAULT_INSTANCE in a static block and use an indexed a(int, Object) to return builders,
 * new instances and a lazily created cached object. Only TrafficRoute keeps the
 * memoizedIsInitialized byte, while TrafficSegment's case 0 always returns 1.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class TrafficRoute extends at<TrafficRoute, TrafficRoute.Builder>
    implements ci {
  public int bitField0;
  public int mode_;
  public Route route_;
  public static final TrafficRoute DEFAULT_INSTANCE;
  /**
   * Stays null until assigned, as do route_, origin_ and destination_, because the constructor
   * does not set them.
   */
  public TrafficSegment segment;
  public TrafficInfo origin_;
  private static volatile cp<TrafficRoute> PARSER;
  public bj<SegmentInfo> steps_;
  public bj<TrafficInfo> legs_;
  public TrafficInfo destination_;
  public String routeId_;
  /**
   * Holds 2 until case 1 records 0 or 1, depending on whether arg0 is null.
   */
  private byte memoizedIsInitialized = 2;

  private TrafficRoute() {
    this.routeId_ = "";
    // legs_ and steps_ both start as the same ct.b value; the cast through raw bj lets that one
    // value be typed for either element type, as an unchecked cast.
    this.legs_ = (bj<TrafficInfo>) (bj) ct.b;
    this.steps_ = (bj<SegmentInfo>) (bj) ct.b;
  }

  public static final class Builder extends at.b<TrafficRoute, Builder>
      implements ci {
    Builder() {
      super(TrafficRoute.DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override
  @SuppressWarnings("unchecked")
  protected final Object a(int method, Object arg0) {
    TrafficRoute defaultInstance;
    switch (method - 1) {
      case 0:
        byte isInitialized = memoizedIsInitialized;
        return isInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        // TrafficInfo.class and SegmentInfo.class are the element types of legs_ and steps_, the
        // two list fields.
        Object[] objects = new Object[] { "", "", "", "", "", "", "", TrafficInfo.class, "", SegmentInfo.class, "" };
        defaultInstance = DEFAULT_INSTANCE;
        return a(defaultInstance, "", objects);
      case 3:
        return new TrafficRoute();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER, with TrafficRoute.class as the lock.
        cp<TrafficRoute> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficRoute.class) {
            parser = PARSER;
            if (parser == null) {
              cp<TrafficRoute> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new TrafficRoute();
    a(TrafficRoute.class, DEFAULT_INSTANCE);
  }

  /**
   * A message with a bitField0 and one int index_ that starts at 0; its entry array carries
   * SegmentType's verifier.
   */
  public static final class TrafficSegment extends at<TrafficSegment, TrafficSegment.Builder>
      implements ci {
    public int bitField0;
    public static final TrafficSegment DEFAULT_INSTANCE;
    public int index_;
    private static volatile cp<TrafficSegment> PARSER;

    private TrafficSegment() {
    }

    public static final class Builder extends at.b<TrafficSegment, Builder>
        implements ci {
      Builder() {
        super(TrafficSegment.DEFAULT_INSTANCE);
      }
    }

    // Generated-message operations, selected by index.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object a(int method, Object arg0) {
      TrafficSegment defaultInstance;
      switch (method - 1) {
        case 0:
          // Returns the constant 1, and case 1 ignores arg0, because this message has no memoized
          // byte.
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = new Object[] { "", "", SegmentType.getVerifier() };
          defaultInstance = DEFAULT_INSTANCE;
          return a(defaultInstance, "", objects);
        case 3:
          return new TrafficSegment();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cp<TrafficSegment> parser = PARSER;
          if (parser == null) {
            synchronized (TrafficSegment.class) {
              parser = PARSER;
              if (parser == null) {
                cp<TrafficSegment> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = defaultInstanceBasedParser;
                parser = defaultInstanceBasedParser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Assigned before the call to a, so that call and case 5 hand out the same object.
      DEFAULT_INSTANCE = new TrafficSegment();
      a(TrafficSegment.class, DEFAULT_INSTANCE);
    }
  }
}
