/*
 * Declares a type without instance fields, extending at with a matching Builder, and keeps one
 * DEFAULT_INSTANCE and one lazily created parser as statics. Each call to a is routed by i - 1.
 * Case 0 yields byte 1, case 1 null, case 2 the at.a result for an empty array, cases 3 to 5 a new
 * object, a new Builder or the default, and case 6 the parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveSettings extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveSettings, AssistiveSettings.Builder> implements
        ci {
  private static volatile cp<AssistiveSettings> parser;

  public static final AssistiveSettings DEFAULT_INSTANCE = new AssistiveSettings();

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveSettings.class, DEFAULT_INSTANCE);
  }

  private AssistiveSettings() {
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
            return new AssistiveSettings();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveSettings.parser;
        if (parser == null) {
          // Synchronizing on AssistiveSettings.class means only the first thread to get here
          // creates the parser; later ones find it stored.
          synchronized (AssistiveSettings.class) {
            parser = AssistiveSettings.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveSettings.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveSettings, Builder> implements
          ci {
     Builder() {
      super(AssistiveSettings.DEFAULT_INSTANCE);
     }
  }
}
