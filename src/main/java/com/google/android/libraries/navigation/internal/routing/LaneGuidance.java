/*
 * Defines a data type wrapping a single LaneState, with a nested builder seeded from the shared
 * default instance. Callers reach every per-type operation through a(int, Object), whose switch
 * maps operation numbers to the initialization byte, new objects, the default instance or the
 * lazily built parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routing2.LaneStates;

public final class LaneGuidance extends at<LaneGuidance, LaneGuidance.LaneGuidanceBuilder>
  implements ci {
  public static final LaneGuidance DEFAULT_INSTANCE = new LaneGuidance();
  private static volatile cp<LaneGuidance> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public LaneStates.LaneState laneState;

  private LaneGuidance() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        // Only this case writes the byte: a null argument stores 0 and any other object stores 1,
        // replacing the initial 2.
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
          });
      case 3 -> new LaneGuidance();
      case 4 -> new LaneGuidanceBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (LaneGuidance.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      // Any number outside 1 to 7, such as 0 or 8, ends here, because method - 1 then falls
      // outside cases 0 to 6.
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class LaneGuidanceBuilder
      extends at.b<LaneGuidance, LaneGuidance.LaneGuidanceBuilder>
      implements ci {
    LaneGuidanceBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(LaneGuidance.class, DEFAULT_INSTANCE);
  }

}
