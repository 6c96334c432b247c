/*
 * Declares a fieldless type extending at and its Builder, both tied to the single DEFAULT_INSTANCE
 * made when the class loads. Outside code cannot construct AssistiveFeed directly, because the
 * constructor is private. New instances come from case 3 of a and builders from case 4, and case 6
 * returns the parser, built once and cached in a volatile static.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveFeed extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveFeed, AssistiveFeed.Builder> implements
        ci {
  private static volatile cp<AssistiveFeed> parser;

  public static final AssistiveFeed DEFAULT_INSTANCE = new AssistiveFeed();

  static {
    // Comes after the field initializer in source order, so DEFAULT_INSTANCE is already non-null
    // here.
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveFeed.class, DEFAULT_INSTANCE);
  }

  private AssistiveFeed() {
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
            return new AssistiveFeed();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveFeed.parser;
        if (parser == null) {
          synchronized (AssistiveFeed.class) {
            parser = AssistiveFeed.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              // Assigning the volatile field after construction publishes the finished parser, so
              // readers that see it non-null on the unlocked check also see it fully built.
              AssistiveFeed.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveFeed, Builder> implements
          ci {
     Builder() {
      super(AssistiveFeed.DEFAULT_INSTANCE);
     }
  }
}
