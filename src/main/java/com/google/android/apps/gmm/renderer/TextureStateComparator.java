package com.google.android.apps.gmm.renderer;

import com.google.android.libraries.navigation.internal.zv.bs;

import java.util.Comparator;

/**
 * Compares render items by passing the four keys of each item's NodeType, primary through
 * quaternary, in that order through the bs.a chain and returning its final result.
 */
final class TextureStateComparator implements Comparator {
  private static int compareByTextureState(RenderItem o1, RenderItem o2) {
    NodeType n1 = o1.getType();
    NodeType n2 = o2.getType();
    return bs.a
        .a(n1.primaryKey, n2.primaryKey)
        .a(n1.secondaryKey, n2.secondaryKey)
        .a(n1.tertiaryKey, n2.tertiaryKey)
        .a(n1.quaternaryKey, n2.quaternaryKey)
        .a();
  }

  @Override
  public final int compare(Object o1, Object o2) {
    return compareByTextureState((RenderItem) o1, (RenderItem) o2);
  }
}
