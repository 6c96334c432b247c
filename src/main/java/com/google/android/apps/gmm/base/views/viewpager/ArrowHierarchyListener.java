package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Updates the {@link ArrowViewPager} to detect children that are defined as
 * {@link ArrowViewPager.ArrowViewPrevious} or {@link ArrowViewPager.ArrowViewNext}
 * which are then arranged as next and/or previous arrows.
 */
final class ArrowHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

  private final ArrowViewPager pager;

  /**
   * Constructs the hierarchy listener for the specified {@link ArrowViewPager}.
   *
   * @param pager the pager to listen on.
   */
  ArrowHierarchyListener(ArrowViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    // Only children added directly to the pager are taken as arrows.
    if (parent != pager) {
      return;
    }
    if (child instanceof ArrowViewPager.ArrowViewPrevious) {
      pager.setPreviousArrow(child);
      // Refreshed at once so that an arrow added after a page is already selected shows the
      // correct state.
      pager.updateArrowVisibility(pager.viewPager.getCurrentItem());
    } else if (child instanceof ArrowViewPager.ArrowViewNext) {
      pager.setNextArrow(child);
      pager.updateArrowVisibility(pager.viewPager.getCurrentItem());
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {}
}
