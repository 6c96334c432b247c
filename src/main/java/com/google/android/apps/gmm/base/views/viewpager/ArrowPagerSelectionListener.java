package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

/** Detects drags past the first or last page and reports them to the arrow delegate. */
final class ArrowPagerSelectionListener implements ViewPager.OnPageChangeListener {
  private final ArrowViewPager pager;

  ArrowPagerSelectionListener(ArrowViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Any movement clears both flags, so a drag that actually changes the page never triggers a
    // bounce.
    if (positionOffset > 0) {
      pager.keepArrowsVisible = false;
      pager.autoAdvance = false;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Without a delegate nothing is tracked, including lastPosition.
    if (pager.arrowDelegate == null) {
      return;
    }
    // A drag that starts on the first or the last page is remembered; any
    // actual scrolling clears it again.
    if (pager.lastPosition == ViewPager.SCROLL_STATE_IDLE
        && state == ViewPager.SCROLL_STATE_DRAGGING) {
      // On a single-page pager, page 0 matches this first test, so only keepArrowsVisible is set.
      if (pager.viewPager.getCurrentItem() == 0) {
        pager.keepArrowsVisible = true;
      } else if (pager.viewPager.getCurrentItem() == pager.pagerAdapter.getCount() - 1) {
        pager.autoAdvance = true;
      }
    }
    // When the pager becomes idle again:
    // 1. If it is on the last page after a drag from the last page, trigger
    //    onEndBounce.
    // 2. If it is on the first page after a drag from the first page, trigger
    //    onStartBounce.
    if (state == ViewPager.SCROLL_STATE_IDLE && pager.lastPosition != state) {
      if (pager.viewPager.getCurrentItem() == pager.pagerAdapter.getCount() - 1
          && pager.autoAdvance) {
        pager.arrowDelegate.onEndBounce();
      } else if (pager.viewPager.getCurrentItem() == 0 && pager.keepArrowsVisible) {
        pager.arrowDelegate.onStartBounce();
      }
      // Both flags are cleared on every return to idle, so each drag fires at most one bounce.
      pager.autoAdvance = false;
      pager.keepArrowsVisible = false;
    }
    pager.lastPosition = state;
  }

  @Override
  public void onPageSelected(int position) {}
}
