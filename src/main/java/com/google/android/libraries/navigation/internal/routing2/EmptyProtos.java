/*
 * Defines one nested type with no fields whose shared default instance is built and handed to at.a
 * when the class loads. All other access goes through a(int, Object), which returns one of these:
 * that default instance, a fresh instance, a fresh builder, a lazily created parser, or the
 * initialized byte. Builders are seeded from the default instance, so class initialization must
 * finish first.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyProtos {

  public static final class EmptyMessage
      extends at<EmptyMessage, EmptyMessage.Builder>
      implements ci {

    private EmptyMessage() {
    }

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      // Subtracting one means operation 6 lands on case 5 and operation 7 on case 6; 0, 8 or any
      // other number outside 1 to 7 matches no case and throws below.
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            Object[] objects = new Object[0];
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new EmptyMessage();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              // The volatile field is checked once without a lock and again under the class lock,
              // so racing callers share a single parser.
              synchronized (EmptyMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          {
            return initialized;
          }
        case 1:
          {
            // A null argument stores 0 and anything else stores 1, replacing the starting value 2
            // that case 0 reports until this runs.
            initialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Starts at 2, a value that is neither of the two this method writes.
     */
    private byte initialized = 2;

    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile cp<EmptyMessage> PARSER;

    public static final class Builder
        extends at.b<EmptyMessage, Builder>
        implements ci {

      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      EmptyMessage defaultInstance = new EmptyMessage();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(EmptyMessage.class, defaultInstance);
    }

  }

}
