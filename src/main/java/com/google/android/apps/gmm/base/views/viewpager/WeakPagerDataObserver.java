package com.google.android.apps.gmm.base.views.viewpager;

import android.database.DataSetObserver;

import java.lang.ref.WeakReference;

/**
 * A {@link DataSetObserver} that keeps a weak reference to a
 * {@link GmmViewPager}.
 */
final class WeakPagerDataObserver extends DataSetObserver {

  // Members
  private final WeakReference<GmmViewPager> pagerRef;

  /**
   * A weak reference, so an adapter holding this observer does not keep the pager alive. Once the
   * pager is collected, changes are ignored.
   */
  public WeakPagerDataObserver(GmmViewPager pager) {
    this.pagerRef = new WeakReference<GmmViewPager>(pager);
  }

  // Implement DataSetObserver methods
  @Override
  public void onChanged() {
    GmmViewPager pager = pagerRef.get();
    if (pager == null) {
      return;
    }
    pager.notifyDataSetUpdated();
  }
}
