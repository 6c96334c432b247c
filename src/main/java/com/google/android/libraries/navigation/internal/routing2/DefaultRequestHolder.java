/*
 * Defines EmptyDefault, a message type with no fields of its own, together with its builder. One
 * shared default instance is made when the class loads and passed to at.a with the class, and
 * every builder starts from it. The dispatch method a returns new instances, new builders, that
 * default, or one lazily made parser, chosen by its numbered request.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DefaultRequestHolder {
  public static final class EmptyDefault extends at<EmptyDefault, EmptyDefault.EmptyDefaultBuilder>
      implements ci {
    public static final EmptyDefault DEFAULT_INSTANCE;

    static {
      EmptyDefault def = new EmptyDefault();
      at.a(EmptyDefault.class, def);
      DEFAULT_INSTANCE = def;
    }

    private EmptyDefault() {}

    public static final class EmptyDefaultBuilder
        extends at.b<EmptyDefault, EmptyDefaultBuilder>
        implements ci {
      EmptyDefaultBuilder() {
        super(EmptyDefault.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // With no fields there is nothing to check, so the answer is fixed at 1 and case 1 has
          // nothing to record.
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objs = new Object[0];
          return at.a(DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new EmptyDefault();
        case 4:
          return new EmptyDefaultBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          // Checked twice so the lock is only taken until PARSER is set, and only one parser is
          // ever stored.
          if (parser == null) {
            synchronized (EmptyDefault.class) {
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

    private static volatile cp<EmptyDefault> PARSER;
  }
}
