/*
 * Declares a type with no instance fields, built on the base class at, plus a Builder seeded from
 * the one DEFAULT_INSTANCE. Loading the class creates that instance and passes it with the class
 * to at.a. The overriding a then picks its result by an int selector: a byte, null, the at.a
 * result, a new instance, a new Builder, the default instance or a parser built on first request.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveBadge extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveBadge, AssistiveBadge.Builder> implements
        ci {
  private static volatile cp<AssistiveBadge> parser;

  public static final AssistiveBadge DEFAULT_INSTANCE = new AssistiveBadge();

  static {
    // Static initializers run in textual order, so this call always sees DEFAULT_INSTANCE already
    // assigned.
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveBadge.class, DEFAULT_INSTANCE);
  }

  private AssistiveBadge() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    // Selectors are one-based: i = 3 becomes case 2 and i = 7 becomes case 6, while 0 or anything
    // above 7 reaches default and throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
            return new AssistiveBadge();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveBadge.parser;
        if (parser == null) {
          synchronized (AssistiveBadge.class) {
            parser = AssistiveBadge.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveBadge.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveBadge, Builder> implements
          ci {
     Builder() {
      super(AssistiveBadge.DEFAULT_INSTANCE);
     }
  }
}
