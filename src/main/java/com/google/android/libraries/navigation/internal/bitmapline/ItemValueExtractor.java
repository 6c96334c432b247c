package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.zt.v;

/**
 * Extracts the internal state holder from a {@link LabelOverlay} item.
 */
final class ItemValueExtractor implements v {

  public static final v INSTANCE = new ItemValueExtractor();

  /**
   * Any argument other than a LabelOverlay throws ClassCastException.
   */
  @Override
  public final Object a(Object obj) {
    return ((LabelOverlay) obj).stateHolder;
  }

  private ItemValueExtractor() {
  }
}
