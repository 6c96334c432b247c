/*
 * Defines ConfigWrapper, a message whose content is a single Bounds payload plus a bit field. The
 * dispatch method a keeps a memoized initialization byte that starts at 2 and is set only through
 * case 1. Its other cases return a fresh instance, a builder, the default instance, or a parser
 * created lazily under a lock.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.adm.Bounds;

public final class ConfigWrapper extends at<
    ConfigWrapper, ConfigWrapper.Builder> implements ci {
  private ConfigWrapper() {}
  public int bitField0;
  public Bounds payload;

  @Override
  protected final Object a(int method, Object arg) {
    // Shifting by one maps methods 1..7 onto cases 0..6. For example, method 2 lands on case 1 and
    // stores the byte.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Stores 0 for a null arg and 1 otherwise. Case 0 then returns that byte in place of the
        // starting 2.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
          Object[] objects = new Object[] {
            "", "",
          };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new ConfigWrapper();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // First read without the lock. The re-read inside synchronized stops two threads from each
        // creating a parser.
        cp parser = PARSER;
        if (parser == null) {
          synchronized (ConfigWrapper.class) {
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

  /**
   * 2 is never written by case 1, so it marks "nothing recorded yet".
   */
  private byte memoizedIsInitialized = 2;

  public static final ConfigWrapper DEFAULT_INSTANCE;
  static {
    ConfigWrapper defaultInstance = new ConfigWrapper();
    // At this point DEFAULT_INSTANCE is still null, because it is assigned only after at.a
    // returns.
    at.a(ConfigWrapper.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static final class Builder extends at.b<
      ConfigWrapper, Builder> implements ci {
    Builder() {
      // Referencing DEFAULT_INSTANCE forces ConfigWrapper's static initializer to run before any
      // builder exists.
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<ConfigWrapper> PARSER;

}
