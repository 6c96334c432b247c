/*
 * Holds a NavigationState and a wrapper value in a message type that extends at.c and implements
 * at.f_2, and its builder extends at.d. Operations still go through the numbered switch in a. The
 * parser is created once on demand, and every builder is seeded with the one static default
 * instance.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class SegmentInfo2
    extends at.c<SegmentInfo2, SegmentInfo2.SegmentInfoBuilder>
    implements at.f_2<SegmentInfo2, SegmentInfo2.SegmentInfoBuilder> {
  private SegmentInfo2() {}

  public int bitField0_;
  public NavigationState segment;
  public Wrappers.Wrapper update;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        // With a null arg0 the flag becomes 0, otherwise 1, and case 0 later returns that byte
        // boxed as an Object.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new SegmentInfo2();
      case 4:
        return new SegmentInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<SegmentInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (SegmentInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              // Built from DEFAULT_INSTANCE, so the parser and every builder start from the same
              // object.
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

  /** Builder for {@link SegmentInfo2}. */
  public static final class SegmentInfoBuilder extends at.d<SegmentInfo2, SegmentInfoBuilder>
      implements at.f_2<SegmentInfo2, SegmentInfoBuilder> {
    SegmentInfoBuilder() {
      super(SegmentInfo2.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<SegmentInfo2> PARSER;
  public static final SegmentInfo2 DEFAULT_INSTANCE = new SegmentInfo2();

  static {
    at.a(SegmentInfo2.class, DEFAULT_INSTANCE);
  }

  /**
   * Instance field initializer: each constructor call, including the one that creates
   * DEFAULT_INSTANCE, sets this to 2 before the constructor body runs.
   */
  private byte memoizedInit = 2;
}
