/*
 * Defines a data type wrapping one LegDetails value, paired with a builder that starts from the
 * shared default instance. The a(int, Object) switch is how other code obtains instances,
 * builders, the default instance and the parser, and how it reads or records the initialization
 * byte.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.connectivity.LegDetails;

public final class LegInfo extends at<LegInfo, LegInfo.LegInfoBuilder>
  implements ci {
  public static final LegInfo DEFAULT_INSTANCE = new LegInfo();
  private static volatile cp<LegInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public LegDetails legDetails;

  private LegInfo() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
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
      case 3 -> new LegInfo();
      // Each call returns a fresh builder whose constructor hands DEFAULT_INSTANCE to the
      // superclass, so builders begin from the shared default rather than from the instance a is
      // called on.
      case 4 -> new LegInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (LegInfo.class) {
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

  public static final class LegInfoBuilder
      extends at.b<LegInfo, LegInfo.LegInfoBuilder>
      implements ci {
    LegInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // Runs once at class initialization, after DEFAULT_INSTANCE is assigned, because static
    // initializers execute in textual order.
    at.a(LegInfo.class, DEFAULT_INSTANCE);
  }

}
