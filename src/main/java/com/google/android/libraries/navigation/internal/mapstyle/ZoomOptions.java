/*
 * Holds a boolean enabled flag and an int mode, which start at Java's defaults of false and 0.
 * There is a shared DEFAULT_INSTANCE and a builder. The dispatch method a, keyed by a numeric
 * code, hands out new instances, builders, the default instance or a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/** Options message with an enabled flag and a mode. */
public final class ZoomOptions extends at<ZoomOptions, ZoomOptions.Builder>
    implements ci {
  /** The default instance. */
  public static final ZoomOptions DEFAULT_INSTANCE = new ZoomOptions();

  public boolean enabled;

  public int mode;

  @Override
  protected final Object a(
      int methodToInvoke,
      Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "", "" });
      case 3:
        return new ZoomOptions();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

        // Double-checked locking: the volatile PARSER is read once into a local, and only when it
        // is null does the code lock on the class and read it again. Two threads racing on the
        // first request therefore still create a single parser, and later calls skip the lock.
        cp<ZoomOptions> parser = PARSER;
        if (parser == null) {
          synchronized (ZoomOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    at.a(ZoomOptions.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomOptions}.
   */
  public static final class Builder
      extends at.b<ZoomOptions, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /** The parser for {@link ZoomOptions}. */
  private static volatile cp<ZoomOptions> PARSER;

  /** Constructor. */
  private ZoomOptions() {}
}
