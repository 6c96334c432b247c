/*
 * Declares a type with two public mutable fields, bitField0 and dismissed, extending at and paired
 * with a Builder seeded from DEFAULT_INSTANCE. Its selector method a is a plain switch on i - 1.
 * It hands back a byte, null, the at.a result for a two-entry array, a new instance, a new
 * Builder, the default or the cached parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveHint extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveHint, AssistiveHint.Builder> implements
        ci {
  private static volatile cp<AssistiveHint> parser;

  public static final AssistiveHint DEFAULT_INSTANCE = new AssistiveHint();

  /**
   * Neither field is set by the constructor, so each instance, DEFAULT_INSTANCE included, starts
   * at 0 and false.
   */
  public int bitField0;
  public boolean dismissed;

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveHint.class, DEFAULT_INSTANCE);
  }

  private AssistiveHint() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
            return new AssistiveHint();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveHint.parser;
        if (parser == null) {
          synchronized (AssistiveHint.class) {
            parser = AssistiveHint.parser;
            // Checked again while holding the class lock, so threads that raced past the first
            // check still end up sharing one parser.
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveHint.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveHint, Builder> implements
          ci {
     Builder() {
      super(AssistiveHint.DEFAULT_INSTANCE);
     }
  }
}
