package com.google.android.libraries.navigation.internal.gq;

/** Transition states for complex gestures. */
final class k_2 {
  /**
   * Idle state.
   */
  public static final int a = 1;
  /**
   * After a second tap.
   */
  public static final int b = 2;
  /**
   * Vertical zoom.
   */
  public static final int c = 3;

  private static final int[] d = {a, b, c};

}
