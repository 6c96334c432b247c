package com.google.android.libraries.navigation.internal.markers;

/** Holds a mode and an enabled flag for map styles. */
public final class StyleOptions {
  public final int mode;

  public final boolean enabled;

  StyleOptions(int mode, boolean enabled) {

    this.mode = mode;

    this.enabled = enabled;
  }

  /** Returns a {@link StyleOptionsBuilder} for constructing a {@link StyleOptions}. */
  public static StyleOptionsBuilder builder() {
    return new StyleOptionsBuilder();
  }

  public final boolean isAlternateMode() {
    return (mode == StateConstants.STATE_TWO || mode == StateConstants.STATE_THREE);
  }
}
