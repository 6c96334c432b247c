/*
 * Defines a data type wrapping one NavigationState, with a nested builder seeded from the shared
 * default instance. Its a(int, Object) switch returns the initialization byte, new instances and
 * builders, the default instance or the shared parser, depending on the operation number passed
 * in.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ProgressInfo extends at<ProgressInfo, ProgressInfo.ProgressInfoBuilder>
  implements ci {
  public static final ProgressInfo DEFAULT_INSTANCE = new ProgressInfo();
  private static volatile cp<ProgressInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public NavigationState navigationState;

  private ProgressInfo() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    // Subtracting 1 maps operation 1 to case 0; for example, a(6, null) lands on case 5 and
    // returns DEFAULT_INSTANCE.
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
      case 3 -> new ProgressInfo();
      case 4 -> new ProgressInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        // The unlocked check lets calls after the first skip synchronization, while the locked
        // recheck stops a second thread from replacing a parser another thread has just stored.
        if (parser == null) {
          synchronized (ProgressInfo.class) {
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

  public static final class ProgressInfoBuilder
      extends at.b<ProgressInfo, ProgressInfo.ProgressInfoBuilder>
      implements ci {
    ProgressInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(ProgressInfo.class, DEFAULT_INSTANCE);
  }

}
