/*
 * Turns a click on the pager's previous or next arrow view into a move to that page; clicks on
 * other views do nothing.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

/** Handles clicks on the visual navigation cues. */
final class ArrowViewClickListener implements View.OnClickListener {
  private final ArrowViewPager pager;

  ArrowViewClickListener(ArrowViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onClick(View view) {
    if (view == pager.previousArrow) {
      pager.moveToPrevious();
    }
    if (view == pager.nextArrow) {
      pager.moveToNext();
    }
  }
}
