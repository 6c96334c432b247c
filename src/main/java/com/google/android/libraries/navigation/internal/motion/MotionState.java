package com.google.android.libraries.navigation.internal.motion;

final class MotionState {
  // Listed in the order we go through these states.
  public static final int
    STATE_IDLE = 1,
    STATE_ACTIVE = 2,
    STATE_PAUSED = 3;

  /**
   * Values start at 1, so 0 never names a valid state.
   */
  private static final int[] ALL_STATES = allStates();

  private static int[] allStates() {
    return new int[]{ STATE_IDLE, STATE_ACTIVE, STATE_PAUSED };
  }
}
