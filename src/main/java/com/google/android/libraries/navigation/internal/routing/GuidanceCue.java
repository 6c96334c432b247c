/*
 * Holds a route config, a NavigationState and a wrapper value as public fields, along with a
 * builder, one static default instance and a parser made on first request. The runtime reaches the
 * class through the numbered operations of a. These operations read or store the memoized flag,
 * create instances and builders, and hand out the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;

public final class GuidanceCue
    extends at<GuidanceCue, GuidanceCue.GuidanceCueBuilder>
    implements ci {
  private GuidanceCue() {}

  public int bitField0_;
  public NavigationProtos.RouteConfig cue;
  public NavigationState segment;
  public Wrappers.Wrapper update;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    // Codes are shifted down by one, so codes 1 through 7 reach cases 0 through 6, and a code of 0
    // or 8 falls to default and throws.
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", "", "", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new GuidanceCue();
      case 4:
        return new GuidanceCueBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<GuidanceCue> parser = PARSER;
        if (parser == null) {
          synchronized (GuidanceCue.class) {
            // PARSER is read again under the lock because another thread may have set it while
            // this one waited; without this read, a second parser could replace the first.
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

  /** Builder for {@link GuidanceCue}. */
  public static final class GuidanceCueBuilder extends at.b<GuidanceCue, GuidanceCueBuilder>
      implements ci {
    GuidanceCueBuilder() {
      super(GuidanceCue.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<GuidanceCue> PARSER;
  public static final GuidanceCue DEFAULT_INSTANCE = new GuidanceCue();

  static {
    at.a(GuidanceCue.class, DEFAULT_INSTANCE);
  }

  /**
   * Starts at 2, a value case 1 never writes, so reading 2 means no flag has been stored on this
   * instance yet.
   */
  private byte memoizedInit = 2;
}
