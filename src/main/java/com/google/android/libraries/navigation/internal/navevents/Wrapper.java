/*
 * Defines a message type with one AudioCue field, options, and a bitField0 int, built on the base
 * type at. The runtime calls a(op, arg) for ops 1 to 7 to get a new Wrapper, a Builder, the shared
 * default or a lazily created parser; other ops throw.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.navproto.AudioCue;

public final class Wrapper extends at<Wrapper, Wrapper.Builder> implements ci {
  private Wrapper() {
  }

  public static final class Builder extends at.b<Wrapper, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Answers the runtime's requests, selected by op.
  @Override
  protected final Object a(int op, Object arg0) {
    return switch (op - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> {
        // Two placeholder strings only; the table carries no verifier or class entry.
        Object[] objects = { "", "" };
        yield a(DEFAULT_INSTANCE, "", objects);
      }
      case 3 -> new Wrapper();
      case 4 -> new Builder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        // Double-checked locking keeps the parser to a single instance across threads.
        cp<Wrapper> parser = PARSER;
        if (parser == null) {
          synchronized (Wrapper.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public int bitField0;
  public AudioCue options;
  public static final Wrapper DEFAULT_INSTANCE = new Wrapper();
  private static volatile cp<Wrapper> PARSER;

  static {
    // Runs after the field initializer above, so the registered default is non-null.
    Wrapper defaultInstance = Wrapper.DEFAULT_INSTANCE;
    a(Wrapper.class, defaultInstance);
  }
}
