/*
 * Builds StyleOptions through its package-private constructor, starting from mode STATE_ONE, which
 * StyleOptions.isAlternateMode reports as not alternate.
 */
package com.google.android.libraries.navigation.internal.markers;

/** Constructs {@link StyleOptions}. */
public final class StyleOptionsBuilder {
  private int mode;
  private boolean enabled;

  StyleOptionsBuilder() {
    this.mode = StateConstants.STATE_ONE;
    this.enabled = false;
  }

  public final StyleOptions build() {
    return new StyleOptions(mode, false);
  }
}
