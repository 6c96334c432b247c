/*
 * Keeps a NavigationState and a wrapper value in a message type extending at.c, paired with a
 * builder extending at.d, both implementing at.f_2. Its a method answers numbered runtime
 * operations. The parser behind case 6 is made on the first request and reused after that.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class SegmentUpdate
    extends at.c<SegmentUpdate, SegmentUpdate.SegmentUpdateBuilder>
    implements at.f_2<SegmentUpdate, SegmentUpdate.SegmentUpdateBuilder> {
  private SegmentUpdate() {}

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
        // Stores 0 for a null argument and 1 for any other argument, overwriting the initial 2.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new SegmentUpdate();
      case 4:
        return new SegmentUpdateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<SegmentUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (SegmentUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              // The parser is assigned only after its constructor returns, and into a volatile
              // field, which keeps other threads from seeing a half-built parser.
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

  /** Builder for {@link SegmentUpdate}. */
  public static final class SegmentUpdateBuilder extends at.d<SegmentUpdate, SegmentUpdateBuilder>
      implements at.f_2<SegmentUpdate, SegmentUpdateBuilder> {
    SegmentUpdateBuilder() {
      super(SegmentUpdate.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<SegmentUpdate> PARSER;
  public static final SegmentUpdate DEFAULT_INSTANCE = new SegmentUpdate();

  static {
    // Passes the class and its default instance to at.a once, when the class is first initialized.
    at.a(SegmentUpdate.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
