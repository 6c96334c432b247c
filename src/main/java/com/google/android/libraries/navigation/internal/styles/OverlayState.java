package com.google.android.libraries.navigation.internal.styles;

/** Holds either an overlay index or a weight array, plus an enabled flag. */
public final class OverlayState {
  public boolean enabled;
  public int     count;
  public int  index;
  public float[] weights;

  public OverlayState() {
    // -1 means no index. The two apply methods never leave both an index and weights set.
    index = -1;
    enabled = true;
    weights = null;
  }

  /** Applies a weight array and clears the index. */
  public void applyWeights(int ignored, boolean enab, float[] w) {
    index = -1;
    enabled = enab;
    weights = w;
  }

  /** Applies an index and clears the weight array. */
  public void setIndex(int idx, boolean enab) {
    index = idx;
    enabled = enab;
    weights = null;
  }
}
