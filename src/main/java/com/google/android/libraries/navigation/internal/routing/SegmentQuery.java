/*
 * Wraps a NavigationState and a wrapper value as a message type built on at.c and at.f_2, with a
 * builder on at.d. Every runtime request enters through a. Its switch maps operation numbers to
 * flag access, a table for at.a, new objects, the default instance, or the parser shared by all
 * callers.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class SegmentQuery
    extends at.c<SegmentQuery, SegmentQuery.SegmentQueryBuilder>
    implements at.f_2<SegmentQuery, SegmentQuery.SegmentQueryBuilder> {
  private SegmentQuery() {}

  public int bitField0_;
  public NavigationState segment;
  public Wrappers.Wrapper update;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    // Subtracting one maps codes 1 through 7 to cases 0 through 6; for example, code 4 reaches
    // case 3 and returns a new SegmentQuery.
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new SegmentQuery();
      case 4:
        return new SegmentQueryBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<SegmentQuery> parser = PARSER;
        if (parser == null) {
          // The null test is repeated inside the lock because the first test ran unlocked and may
          // be stale by now.
          synchronized (SegmentQuery.class) {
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

  /** Builder for {@link SegmentQuery}. */
  public static final class SegmentQueryBuilder extends at.d<SegmentQuery, SegmentQueryBuilder>
      implements at.f_2<SegmentQuery, SegmentQueryBuilder> {
    SegmentQueryBuilder() {
      // Package-private; case 4 creates builders this way, and each one is seeded with the static
      // default instance.
      super(SegmentQuery.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<SegmentQuery> PARSER;
  public static final SegmentQuery DEFAULT_INSTANCE = new SegmentQuery();

  static {
    at.a(SegmentQuery.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
