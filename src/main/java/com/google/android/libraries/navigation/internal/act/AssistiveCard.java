/*
 * Declares a type with no instance fields on top of at, with a nested Builder started from
 * DEFAULT_INSTANCE. The override of a picks its result from an int selector and ignores obj.
 * Selector 7 returns one parser that is created on the first request and then shared by all later
 * calls.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveCard extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveCard, AssistiveCard.Builder> implements
        ci {
  private static volatile cp<AssistiveCard> parser;

  public static final AssistiveCard DEFAULT_INSTANCE = new AssistiveCard();

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveCard.class, DEFAULT_INSTANCE);
  }

  private AssistiveCard() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    // Case k answers selector k + 1, so i = 4 returns a new AssistiveCard and i = 6 returns
    // DEFAULT_INSTANCE.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
            return new AssistiveCard();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveCard.parser;
        if (parser == null) {
          synchronized (AssistiveCard.class) {
            // Re-reading under the class lock lets a thread that waited behind the first creator
            // reuse its parser instead of building a second one.
            parser = AssistiveCard.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveCard.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveCard, Builder> implements
          ci {
     Builder() {
      super(AssistiveCard.DEFAULT_INSTANCE);
     }
  }
}
