/*
 * Orders render items by ascending level: a negative result puts the first item earlier, and equal
 * levels compare as zero.
 */
package com.google.android.apps.gmm.renderer;

import java.util.Comparator;

final class DrawOrderComparator implements Comparator {
  private static int compareBySortKey(RenderItem o1, RenderItem o2) {
    return o1.getLevel() - o2.getLevel();
  }

  @Override
  public final int compare(Object o1, Object o2) {
    return compareBySortKey((RenderItem) o1, (RenderItem) o2);
  }
}
