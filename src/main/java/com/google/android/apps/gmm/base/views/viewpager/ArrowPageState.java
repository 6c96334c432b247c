package com.google.android.apps.gmm.base.views.viewpager;

/**
 * Navigation states reported through {@link ArrowPageSelectionCallback}.
 */
public final class ArrowPageState {

  /**
   * Plain int constants starting at 1, passed as navigationState to onArrowPageSelected.
   */
  public static final int STATE_PREVIOUS_ARROW = 1;

  public static final int STATE_NEXT_ARROW = 2;

  public static final int STATE_SWIPE = 3;

  /** The state set after a page selection has been reported. */
  public static final int STATE_NONE = 4;

  private static int[] buildStateValues() {
    return new int[]{
        STATE_PREVIOUS_ARROW, STATE_NEXT_ARROW, STATE_SWIPE, STATE_NONE
    };
  }

  static {
    buildStateValues();
  }
}
