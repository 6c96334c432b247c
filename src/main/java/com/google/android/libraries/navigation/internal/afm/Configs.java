/*
 * Defines Config, a message type with no fields of its own, and its builder, served to the runtime
 * through the numbered operation method. Unlike Label, it keeps a per-instance byte that one
 * operation writes and another reads back.
 */
package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Configs {
  public static final class Config extends at<Config, Config.ConfigBuilder> implements ci {
    
    public static final class ConfigBuilder extends at.b<Config, Config.ConfigBuilder> implements ci {
      ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch(method - 1) {
        case 0: {
          // Returns the cached byte, which starts at 2 and is changed, to 0 or 1, only by case 1.
          return memoizedIsInitialized;
        }
        case 1: {
          // A null arg0 stores 0 and any other argument stores 1; the argument itself is not kept.
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = {};
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new Config();
        }
        case 4: {
          return new ConfigBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<Config> parser = PARSER;
          if (parser == null) {
            synchronized (Config.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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

    public static final Config DEFAULT_INSTANCE = new Config();

    private byte memoizedIsInitialized = 2;

    private Config() {
    }

    private static volatile cp<Config> PARSER;

    static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source order,
      // so the instance passed here is never null.
      a(Config.class, DEFAULT_INSTANCE);
    }

  }
}
