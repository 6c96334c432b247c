/*
 * Holds a float scale and an int zoom level, with one shared DEFAULT_INSTANCE built while the
 * class loads and a builder made against it. The dispatch method a picks its result from a numeric
 * code. Through it, callers get a new instance, a new builder, the default instance, or a parser
 * that is created on the first request and reused after that.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/** Message holding a zoom level and a scale. */
public final class ZoomConfig extends at<ZoomConfig, ZoomConfig.Builder>
    implements ci {
  /** The default instance. */
  public static final ZoomConfig DEFAULT_INSTANCE = new ZoomConfig();

  /** The scale, 1 by default. */
  public float scale;

  /** The zoom level. */
  public int zoomLevel;

  @Override
  protected final Object a(
      int methodToInvoke,
      Object arg0) {
    // Codes are one-based: code 1 lands in case 0 and code 7 in case 6, while 0, 8 or any other
    // code falls through to the exception below.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "" , "" });
      case 3:
        return new ZoomConfig();
      case 4:
        return new ZoomConfig.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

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
    throw new UnsupportedOperationException();
  }

  static {
    at.a(ZoomConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomConfig}.
   */
  public static final class Builder
      extends at.b<ZoomConfig, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /** The parser for ZoomConfig. */
  private static volatile cp<ZoomConfig> PARSER;

  /** Constructor. */
  private ZoomConfig() {
    // A new instance starts with scale 1.0 while zoomLevel keeps Java's default of 0, so
    // DEFAULT_INSTANCE also has scale 1.0.
    this.scale = 1.0f;
  }
}
