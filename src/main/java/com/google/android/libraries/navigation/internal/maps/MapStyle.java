/*
 * Defines MapStyle, a message that declares no fields, so its objects array is empty. A Builder
 * starts from DEFAULT_INSTANCE, and a(7, ...) creates the parser on first use. The static block
 * passes the default instance to at.a during class initialization.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class MapStyle extends at<MapStyle, MapStyle.Builder>
    implements ci {

  public static final class Builder extends at.b<MapStyle, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message dispatch: memoized state, message info, instances, builder and parser.
  @Override
  protected final Object a(int method, Object arg) {
    // a(1, ...) returns the byte 1 regardless of arg, and a(2, ...) stores nothing, since the
    // class keeps no per-instance byte.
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
        return new MapStyle();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp<MapStyle> parser = PARSER;
          if (parser == null) {
            synchronized (MapStyle.class) {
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

  public static final MapStyle DEFAULT_INSTANCE = new MapStyle();

  static {
    at.a(MapStyle.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<MapStyle> PARSER;

  /**
   * Private: new instances come from a(4, ...) or the DEFAULT_INSTANCE initializer.
   */
  private MapStyle() {
  }
}
