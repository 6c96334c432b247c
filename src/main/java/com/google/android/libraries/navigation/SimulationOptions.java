package com.google.android.libraries.navigation;

import com.google.common.base.Preconditions;

/**
 * Settings for simulation.
 */
public class SimulationOptions {
  /**
   * Applies when speedMultiplier is never called.
   */
  private float multiplier = 1.0f;

  /** Returns the current speed multiplier. */
  public float getSpeedMultiplier() {
    return multiplier;
  }

  /**
   * Sets the speed multiplier for the simulation.
   *
   * <p>The multiplier must be positive.
   */
  public SimulationOptions speedMultiplier(float multiplier) {
    // The check is false for zero, negatives and NaN, e.g. 0f, -2f or Float.NaN.
    Preconditions.checkArgument(multiplier > 0f, "Speed multiplier must be positive.");
    this.multiplier = multiplier;
    return this;
  }
}
