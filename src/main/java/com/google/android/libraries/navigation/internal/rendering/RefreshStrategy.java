package com.google.android.libraries.navigation.internal.rendering;

/** Outcome of {@link RenderingController#refresh}. */
public enum RefreshStrategy {
  /**
   * Only ERROR has passesThrough false, so callers can test the flag instead of comparing against
   * ERROR.
   */
  ERROR(false),
  NO_OP(true),
  Z_ORDER(true),
  RESTYLE(true);

  /** True for every outcome except {@link #ERROR}. */
  public final boolean passesThrough;

  RefreshStrategy(boolean passesThrough) {
    this.passesThrough = passesThrough;
  }
}
