package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager.SimpleOnPageChangeListener} that tracks whether the pager
 * is paging and reports page selections of an {@link ArrowViewPager}.
 */
final class ArrowPagerScrollListener extends ViewPager.SimpleOnPageChangeListener {

  // Members
  private final ArrowViewPager pager;

  /**
   * Constructs a page selection listener for the specified pager.
   *
   * @param pager the pager to listen on.
   */
  ArrowPagerScrollListener(ArrowViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
    // A positive offset means the pager is moving between pages.
    if (positionOffset > 0) {
      // Cleared again only when the scroll state returns to idle.
      pager.pagingEnabled = true;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // We are paging as long as the pager is not idle.
    pager.pagingEnabled = state != ViewPager.SCROLL_STATE_IDLE;
  }

  @Override
  public void onPageSelected(int newPosition) {
    pager.updateArrowVisibility(newPosition);
    if (pager.pageSelectedListener != null) {
      ArrowViewPager.findArrowDelegate(pager.viewPager);
      pager.pageSelectedListener.onArrowPageSelected(
          newPosition, pager.navigationState);
    }
    // Reset after every report, so a later selection not made through an arrow reports STATE_NONE.
    pager.navigationState = ArrowPageState.STATE_NONE;
  }
}
