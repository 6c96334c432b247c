/*
 * Defines ZoomConfig, a message that declares no fields, with the usual Builder, DEFAULT_INSTANCE
 * and lazily created parser. The constructor is private, so instances come from a(4, ...) or the
 * static initializer. Builders come from a(5, ...), and each starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ZoomConfig extends at<ZoomConfig, ZoomConfig.Builder>
    implements ci {

  public static final class Builder extends at.b<ZoomConfig, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message dispatch: memoized state, message info, instances, builder and parser.
  @Override
  protected final Object a(int method, Object arg) {
    // a(1, ...) answers the byte 1 for every instance, and a(2, ...) returns null without storing
    // anything.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {
              };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ZoomConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp<ZoomConfig> parser = PARSER;
          if (parser == null) {
            synchronized (ZoomConfig.class) {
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

  public static final ZoomConfig DEFAULT_INSTANCE = new ZoomConfig();

  static {
    at.a(ZoomConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * volatile, so a parser written inside the lock is visible to callers that read it without
   * locking.
   */
  private static volatile cp<ZoomConfig> PARSER;
  private ZoomConfig() {
  }
}
