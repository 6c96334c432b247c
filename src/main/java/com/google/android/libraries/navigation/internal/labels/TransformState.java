/*
 * Integer states for RotatedLabelTransform: 1 idle, 2 anchored and 3 rotated. computeCorners
 * depends on these exact values because it subtracts 1 from them.
 */
package com.google.android.libraries.navigation.internal.labels;

final class TransformState {
  public static final int STATE_ANCHORED = 2;
  public static final int STATE_IDLE = 1;
  public static final int STATE_ROTATED = 3;
  private static final int[] STATES = buildStates();

  private static int[] buildStates() {
    return new int[] { STATE_IDLE, STATE_ANCHORED, STATE_ROTATED };
  }
}
