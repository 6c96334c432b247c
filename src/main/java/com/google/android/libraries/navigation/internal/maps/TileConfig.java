/*
 * Defines TileConfig, a message with a bitField0_ word and a Settings2 bounds field that starts
 * null, plus a Builder, a shared default instance and a lazily created parser. Unlike the other
 * messages shown, it stores a per-instance initialized byte that a(1, ...) reads and a(2, ...)
 * writes.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.Settings2;

public final class TileConfig extends at<TileConfig, TileConfig.Builder>
    implements ci {

  public static final class Builder extends at.b<TileConfig, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message dispatch: memoized state, message info, instances, builder and parser.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Returns the stored byte, which is 2 on a fresh instance, instead of a fixed 1.
        return initialized;
      case 1:
        // Only the nullness of arg matters: a(2, null) stores 0 and any non-null arg stores 1.
        initialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2:
        {
          Object[] objects = new Object[] {
              "",
              "",
              };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TileConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp<TileConfig> parser = PARSER;
          if (parser == null) {
            synchronized (TileConfig.class) {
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

  public static final TileConfig DEFAULT_INSTANCE = new TileConfig();

  static {
    at.a(TileConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<TileConfig> PARSER;
  private byte initialized;

  {
    // Runs for every instance, DEFAULT_INSTANCE included, so each starts at 2 before any a(2, ...)
    // call.
    initialized = 2;
  }

  private TileConfig() {
  }

  public int bitField0_;
  public Settings2 bounds;
}
