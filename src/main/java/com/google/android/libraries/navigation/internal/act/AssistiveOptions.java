/*
 * Declares a type with no instance fields extending at, plus a Builder whose package-private
 * constructor starts from DEFAULT_INSTANCE, so only this package can build one directly. The
 * method a maps selectors 1 to 7 onto its switch cases and throws UnsupportedOperationException
 * for all others.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveOptions extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveOptions, AssistiveOptions.Builder> implements
        ci {
  private static volatile cp<AssistiveOptions> parser;

  public static final AssistiveOptions DEFAULT_INSTANCE = new AssistiveOptions();

  static {
    // At class load, passes this class and the already assigned DEFAULT_INSTANCE to at.a; moving
    // this block above the field would hand it null.
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveOptions.class, DEFAULT_INSTANCE);
  }

  private AssistiveOptions() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
            return new AssistiveOptions();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveOptions.parser;
        // The volatile check outside the lock avoids synchronizing on every call after the parser
        // exists.
        if (parser == null) {
          synchronized (AssistiveOptions.class) {
            parser = AssistiveOptions.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveOptions.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveOptions, Builder> implements
          ci {
     Builder() {
      super(AssistiveOptions.DEFAULT_INSTANCE);
     }
  }
}
