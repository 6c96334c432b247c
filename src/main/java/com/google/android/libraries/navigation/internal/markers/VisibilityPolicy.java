package com.google.android.libraries.navigation.internal.markers;

/** A visibility policy for map features. */
public interface VisibilityPolicy {
  /** Visibility modes. */
  public enum Visibility {
    ALWAYS_ON,
    ALWAYS_OFF,
    NONE
  }

  /** Whether the feature is interactive. */
  public boolean isInteractive();

  /** Whether the feature is always visible. */
  public boolean isAlwaysVisible();
}
