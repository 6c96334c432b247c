/*
 * Nests TileOptions, a message type with no data fields, together with its TileConstants enum.
 * TileOptions' dispatch method a answers the seven shared request codes, handing at.a an empty
 * field table for code 3. TileConstants gives each constant a fixed int returned by a() and a
 * toString that shows both the number and the name.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TileProtos {
  public static final class TileOptions extends at<TileOptions, TileOptions.Builder> implements ci
  {
    /**
     * TileOptions declares no data fields, so the constructor has nothing to set.
     */
    private TileOptions() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0: {
          return Byte.valueOf((byte) 1);
        }
        case 1: {
          return null;
        }
        case 2: {
          // Empty because the type declares no fields.
          Object[] objArr = new Object[0];
          return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        case 3: {
          return new TileOptions();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          // PARSER is declared further down, which is fine for a static field read inside a
          // method; the double check under the lock still allows only one parser.
          cp<TileOptions> parser = PARSER;
          if (parser == null) {
            synchronized (TileOptions.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    public static final class Builder extends at.b<TileOptions, Builder> implements ci {
      Builder() {
        // Inside the nested class, DEFAULT_INSTANCE resolves to TileOptions.DEFAULT_INSTANCE.
        super(DEFAULT_INSTANCE);
      }
    }

    public static final TileOptions DEFAULT_INSTANCE;

    static {
      TileOptions defaultInstance = new TileOptions();
      at.a(com.google.android.libraries.navigation.internal.tiles2.TileProtos.TileOptions.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }
    /**
     * Declared after the static block, but with no initializer and untouched by that block, so it
     * stays null until case 6 first runs.
     */
    private static volatile cp<TileOptions> PARSER;

    public static enum TileConstants implements bb
    {
      MAX_ZOOM_LEVEL(15),
      MAX_NUM_TILE_COORDS(32768),
      FILE_ZOOM_LEVEL(9),
      CURRENT_FORMAT_VERSION(11);

      public final int number;

      @Override
      public final int a() {
        // Returns the value given at construction, for example 32768 for MAX_NUM_TILE_COORDS.
        return number;
      }

      TileConstants(int i) {
        number = i;
      }

      @Override
      public final String toString() {
        // For MAX_ZOOM_LEVEL this yields the class name, an @, the identity hash in hex, then "
        // number=15 name=MAX_ZOOM_LEVEL>". The hex part can differ between runs, so the string is
        // unfit as a stable key.
        return "<" + TileConstants.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number" + "=" + number + " name=" + name() + ">";
      }
    }

  }
}
