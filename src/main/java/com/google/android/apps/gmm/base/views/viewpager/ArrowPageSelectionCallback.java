package com.google.android.apps.gmm.base.views.viewpager;

/**
 * Receives notifications when an {@link ArrowViewPager} selects a page,
 * together with its navigation state.
 */
public interface ArrowPageSelectionCallback {
  /**
   * Notifies the listener that the current page has changed.
   *
   * @param newPage New page that the view pager is navigated to.
   * @param navigationState one of the {@link ArrowPageState} values.
   */
  void onArrowPageSelected(int newPage, int navigationState);
}
