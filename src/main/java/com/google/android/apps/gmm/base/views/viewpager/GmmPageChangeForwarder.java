/*
 * Listens on the inner ViewPager and passes each event to GmmViewPager's dispatch methods,
 * converting positions to wrapped-adapter order in RTL.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards updates about {@link GmmViewPager} to any registered listeners.
 */
final class GmmPageChangeForwarder implements ViewPager.OnPageChangeListener {
  private final GmmViewPager pager;

  GmmPageChangeForwarder(GmmViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (pager.isRtl) {
      // Swap the data according to rtl mode
      if (positionOffset == 0) {
        position = pager.toAdapterPosition(position);
        positionOffset = 0.0f;
        positionOffsetPixels = 0;
      } else {
        // Between pages, the internal left page is the higher adapter page, so one is subtracted
        // and the offset mirrored; with 5 items, internal 1 at 0.25 becomes adapter 2 at 0.75.
        position = pager.toAdapterPosition(position) - 1;
        positionOffset = 1.0f - positionOffset;
        positionOffsetPixels = pager.getWidth() - positionOffsetPixels;
      }
    }
    pager.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    pager.dispatchPageScrollStateChanged(state);
  }

  @Override
  public void onPageSelected(int position) {
    pager.dispatchPageSelected(pager.toAdapterPosition(position));
  }
}
