/*
 * Pairs the label box and the anchor box that a LabelPositioner computes. Both are fixed at
 * construction.
 */
package com.google.android.libraries.navigation.internal.labels;

public final class LabelPlacement {
  public final com.google.android.libraries.navigation.internal.gm.b labelBox;
  public final com.google.android.libraries.navigation.internal.gm.b anchorBox;

  public LabelPlacement(com.google.android.libraries.navigation.internal.gm.b labelBox,
      com.google.android.libraries.navigation.internal.gm.b anchorBox) {
    this.labelBox = labelBox;
    this.anchorBox = anchorBox;
  }
}
