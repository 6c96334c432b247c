package com.google.android.apps.gmm.base.views.viewpager;

/**
 * Describes why the {@link GmmViewPager.PagerAdapterWrapper} is refreshed.
 */
final class ArrowUpdateKind {

  /** Refresh after a layout direction change. */
  public static final int UPDATE_SELECTION = 1;

  /** Refresh after the data set of the wrapped adapter changed. */
  public static final int UPDATE_SCROLL = 2;

  /**
   * refreshAfterChange treats any kind other than UPDATE_SELECTION as a data change.
   */
  private static int[] buildUpdateValues() {
    return new int[]{
        UPDATE_SELECTION, UPDATE_SCROLL
    };
  }

  static {
    buildUpdateValues();
  }
}
