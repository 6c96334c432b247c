/*
 * Defines the state codes 1, 2 and 3; StyleOptions.isAlternateMode treats 2 and 3 as alternate,
 * and StyleOptionsBuilder starts at 1.
 */
package com.google.android.libraries.navigation.internal.markers;

/** Integer constants for states. */
public final class StateConstants {
  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;

  private static final int[] STATES = createStates();

  private static int[] createStates() {
    return new int[]{STATE_ONE, STATE_TWO, STATE_THREE};
  }
}
