/*
 * Holds PlaceholderMessage, a field-less message type nested in an otherwise empty outer class.
 * Its dispatch method a turns an operation code into a fixed initialization byte of 1, an empty
 * info array, a fresh instance, a builder, the shared default instance, or a parser created lazily
 * under a lock.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Wrappers {
  public static final class PlaceholderMessage extends at<
      PlaceholderMessage, PlaceholderMessage.Builder> implements ci {
    private PlaceholderMessage() {}
    @Override
    protected final Object a(int method, Object arg) {
      // Codes are 1-based: method 1 is case 0, method 7 is case 6, and anything else reaches the
      // default and throws.
      switch (method - 1) {
        case 0:
          // Fixed at 1 with no memo field, so case 1 has nothing to store.
          return (byte) 1;
        case 1:
          return null;
        case 2: {
            // An empty array, consistent with the class having no fields.
            Object[] objects = new Object[0];
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new PlaceholderMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Double-checked locking on PlaceholderMessage.class. The volatile read allows a
          // lock-free fast path, and the re-read inside the lock keeps a single parser.
          cp parser = PARSER;
          if (parser == null) {
            synchronized (PlaceholderMessage.class) {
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


    public static final PlaceholderMessage DEFAULT_INSTANCE;
    static {
      PlaceholderMessage defaultInstance = new PlaceholderMessage();
      // The instance is passed to at.a before DEFAULT_INSTANCE is assigned, so the field is still
      // null during that call.
      at.a(PlaceholderMessage.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static final class Builder extends at.b<
        PlaceholderMessage, Builder> implements ci {
      Builder() {
        // Touching DEFAULT_INSTANCE makes PlaceholderMessage finish static initialization before
        // any builder is made.
        super(DEFAULT_INSTANCE);
      }
    }

    private static volatile cp<PlaceholderMessage> PARSER;

  }
}
