package com.google.android.apps.gmm.location.navigation;

/** A pair of ints, first and second, in that order. */
final class IntPair {
  /** The first element. */
  public int first;

  /** The second element. */
  public int second;

  /**
   * Both fields stay public and mutable after construction.
   */
  IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
