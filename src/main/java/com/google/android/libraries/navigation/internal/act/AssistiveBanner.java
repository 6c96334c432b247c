/*
 * Declares a fieldless type extending at, with a Builder whose package-private constructor starts
 * from DEFAULT_INSTANCE. The private constructor limits instances to DEFAULT_INSTANCE and those
 * made in case 3 of a. That method picks its result by an int selector: a byte, null, the at.a
 * result, a fresh instance, a fresh Builder, the default or the cached parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveBanner extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveBanner, AssistiveBanner.Builder> implements
        ci {
  private static volatile cp<AssistiveBanner> parser;

  public static final AssistiveBanner DEFAULT_INSTANCE = new AssistiveBanner();

  static {
    // Placed after the DEFAULT_INSTANCE initializer, so at.a is handed an already built instance
    // when the class loads.
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveBanner.class, DEFAULT_INSTANCE);
  }

  private AssistiveBanner() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    // Subtracting one makes selector 1 case 0 and selector 7 case 6; obj is ignored in every case.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
            return new AssistiveBanner();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveBanner.parser;
        if (parser == null) {
          synchronized (AssistiveBanner.class) {
            parser = AssistiveBanner.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveBanner.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveBanner, Builder> implements
          ci {
     Builder() {
      super(AssistiveBanner.DEFAULT_INSTANCE);
     }
  }
}
