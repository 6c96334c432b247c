/*
 * Defines a data type grouping a viewport, a camera and a Session value, with a nested builder
 * seeded from the shared default instance. Its a(int, Object) method is the single entry point
 * through which other code gets instances, builders, the default instance, the parser and the
 * initialization byte.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.geo.Cameras;
import com.google.android.libraries.navigation.internal.geo.Viewports;
import com.google.android.libraries.navigation.internal.protos.Session;

public final class DisplayInfo extends at<DisplayInfo, DisplayInfo.DisplayInfoBuilder>
  implements ci {
  /**
   * Created during class initialization, before the static block below passes it to at.a, so it is
   * never null when that call runs.
   */
  public static final DisplayInfo DEFAULT_INSTANCE = new DisplayInfo();
  private static volatile cp<DisplayInfo> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public Viewports.Viewport viewport;

  public Cameras.Camera camera;

  public Session style;

  private DisplayInfo() {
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
            "",
            "",
          });
      case 3 -> new DisplayInfo();
      case 4 -> new DisplayInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        // Reads the volatile field once into a local, then rechecks it under the class lock, so
        // two threads racing here still create only one parser; volatile makes the stored parser
        // visible to threads that skip the lock.
        var parser = PARSER;
        if (parser == null) {
          synchronized (DisplayInfo.class) {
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

  public static final class DisplayInfoBuilder
      extends at.b<DisplayInfo, DisplayInfo.DisplayInfoBuilder>
      implements ci {
    DisplayInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(DisplayInfo.class, DEFAULT_INSTANCE);
  }

}
