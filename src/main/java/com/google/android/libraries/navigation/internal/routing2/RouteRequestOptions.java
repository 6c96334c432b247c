/*
 * Defines Options, a message type with a ParkingSearchRequest location, int kind and flags, two
 * untyped fields label and payload, and a bitField0, plus its builder. Its default instance is
 * created at class load, given to at.a, and used by each new builder. The dispatch method a covers
 * initialization state, new objects, the default and a parser made once.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class RouteRequestOptions {
  public static final class Options extends at<Options, Options.OptionsBuilder>
      implements ci {
    public static final Options DEFAULT_INSTANCE;
    public int bitField0;
    public ParkingSearchRequest location;
    public int kind;
    public int flags;
    /**
     * Typed as Object, so code reading label or payload has to check or cast the stored value
     * itself.
     */
    public Object label;
    public Object payload;
    private byte memoizedIsInitialized = 2;

    static {
      Options options = new Options();
      at.a(Options.class, options);
      DEFAULT_INSTANCE = options;
    }

    private Options() {}

    public static final class OptionsBuilder extends at.b<Options, OptionsBuilder>
        implements ci {
      OptionsBuilder() {
        super(Options.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // Only whether arg is null matters: null records 0, anything else 1.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objs = {"", "", "", "", "", ""};
          return at.a(Options.DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new Options();
        case 4:
          return new OptionsBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            // Locking on Options.class with a second read of PARSER keeps parser creation to one
            // instance.
            synchronized (Options.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static volatile cp<Options> PARSER;
  }
}
