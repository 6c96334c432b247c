/*
 * Builds a LabelPlacement from a layer store. It holds a label box that limits where labels may
 * go, and an anchor box. The label box is the viewport rectangle when useViewport is set.
 * Otherwise it is the store's u() by v() size, widened by 200 on each horizontal side and 100 on
 * each vertical side. The anchor box is the viewport rectangle if there is one, else that same
 * size starting at the origin.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.zt.ak;

public final class DefaultLabelPositioner implements LabelPositioner {
  @Override
  public final LabelPlacement placeLabel(com.google.android.libraries.navigation.internal.ew.y layerStore, boolean useViewport) {
    com.google.android.libraries.navigation.internal.ew.o_2 viewport = layerStore.b;
    Rect rect = viewport != null
        ? ak.a(viewport).b()
        : null;
    int left;
    int top;
    int right;
    int bottom;
    if (useViewport) {
      left = ak.a(rect).left;
      top = ak.a(rect).top;
      right = ak.a(rect).right;
      bottom = ak.a(rect).bottom;
    } else {
      // Let labels extend past the screen edges by a fixed margin.
      int width = layerStore.u();
      int height = layerStore.v();
      // For a 1080 by 1920 size this gives a label box from (-200, -100) to (1280, 2020).
      right = width + 200;
      bottom = height + 100;
      left = -200;
      top = -100;
    }
    com.google.android.libraries.navigation.internal.gm.b anchorBox;
    if (rect != null) {
      anchorBox = new com.google.android.libraries.navigation.internal.gm.b(rect.left, rect.top, rect.right, rect.bottom);
    } else {
      anchorBox = new com.google.android.libraries.navigation.internal.gm.b(0.0f, 0.0f, layerStore.u(), layerStore.v());
    }

    LabelPlacement labelPlacement = new LabelPlacement(
        new com.google.android.libraries.navigation.internal.gm.b(left, top, right, bottom), anchorBox);
    return labelPlacement;
  }
}
