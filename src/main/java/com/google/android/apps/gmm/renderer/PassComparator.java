/*
 * Orders render items by the ascending sort key of their source, which groups them by the chained
 * ranges the draw-order enums define.
 */
package com.google.android.apps.gmm.renderer;

import java.util.Comparator;

final class PassComparator implements Comparator {
  private static int compareByPass(RenderItem o1, RenderItem o2) {
    return o1.getSource().getSortKey() - o2.getSource().getSortKey();
  }

  @Override
  public final int compare(Object o1, Object o2) {
    return compareByPass((RenderItem) o1, (RenderItem) o2);
  }
}
