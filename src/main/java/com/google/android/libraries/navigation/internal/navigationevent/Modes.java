package com.google.android.libraries.navigation.internal.navigationevent;

/** Defines the modes used by {@link ModalNavigationEvent}. */
public final class Modes {
  /**
   * Modes are 1 to 3; ALL_MODES holds them in the order primary, secondary, tertiary.
   */
  public static final int MODE_PRIMARY = 1;

  public static final int MODE_SECONDARY = 2;

  public static final int MODE_TERTIARY = 3;

  /** All three modes. */
  private static final int[] ALL_MODES;

  static {
    ALL_MODES = buildAllModes();
  }

  /** Builds an array containing all the modes. */
  private static int[] buildAllModes() {
    int[] modes = new int[] {MODE_PRIMARY, MODE_SECONDARY, MODE_TERTIARY};
    return modes;
  }
}
