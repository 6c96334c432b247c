/*
 * Two navigation modes, free and guided, each tied to a non-null string key that fromKey maps back
 * to the mode.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.util.Preconditions;

/** An enum defining navigation mode (free or guided). */
public enum NavigationMode {
  FREE_NAV("free"),
  GUIDED_NAV("guided");

  public final String key;

  NavigationMode(String key) {
    this.key = Preconditions.checkNotNull(key, "id");
  }

  /**
   * Linear scan with exact, case-sensitive matching: "guided" gives GUIDED_NAV, while "Guided" or
   * a null key falls through to the IllegalArgumentException.
   */
  public static NavigationMode fromKey(String key) {
    for (NavigationMode mode : values()) {
      if (mode.key.equals(key)) {
        return mode;
      }
    }
    throw new IllegalArgumentException("Unknown mode key=" + key);
  }

  public final boolean isGuided() {
    return this == GUIDED_NAV;
  }
}
