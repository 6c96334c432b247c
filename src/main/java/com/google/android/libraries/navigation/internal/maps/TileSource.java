/*
 * Defines TileSource, a message holding a bitField0_ word and a public MoreInfoDialog payload,
 * with a Builder seeded from DEFAULT_INSTANCE and a parser made on demand. The static block passes
 * the default instance to at.a once DEFAULT_INSTANCE exists. a(int, Object) answers numbered
 * requests and returns the byte 1 for the first regardless of instance.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.MoreInfoDialog;

public final class TileSource extends at<TileSource, TileSource.Builder>
    implements ci {

  public static final class Builder extends at.b<TileSource, Builder>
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
        return (byte) 1;
      case 1:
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
        return new TileSource();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // If two threads both see null, the lock lets only the first create the parser; the
          // second rereads PARSER inside the lock and uses it.
          cp<TileSource> parser = PARSER;
          if (parser == null) {
            synchronized (TileSource.class) {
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

  public static final TileSource DEFAULT_INSTANCE = new TileSource();

  static {
    at.a(TileSource.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<TileSource> PARSER;
  private TileSource() {
  }

  /**
   * payload starts null and bitField0_ starts at 0 in every new instance.
   */
  public int bitField0_;
  public MoreInfoDialog payload;
}
