/*
 * Compares render items by passing their bounds edges (left, top, right, bottom) and then their
 * source sort keys, in that order, through the bs.a chain and returning its final result.
 */
package com.google.android.apps.gmm.renderer;

import com.google.android.libraries.navigation.internal.zv.bs;

import java.util.Comparator;

final class StateComparator implements Comparator {
  private static int compareByFeatureKeys(RenderItem o1, RenderItem o2) {
    return bs.a
        .a(o1.getBounds().left, o2.getBounds().left)
        .a(o1.getBounds().top, o2.getBounds().top)
        .a(o1.getBounds().right, o2.getBounds().right)
        .a(o1.getBounds().bottom, o2.getBounds().bottom)
        .a(o1.getSource().getSortKey(), o2.getSource().getSortKey())
        .a();
  }

  @Override
  public final int compare(Object o1, Object o2) {
    int result = compareByFeatureKeys((RenderItem) o1, (RenderItem) o2);
    return result;
  }
}
