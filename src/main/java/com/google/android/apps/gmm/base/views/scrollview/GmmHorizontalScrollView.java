/*
 * Extends HorizontalScrollView so that one optional listener is told after each scroll position
 * change, once the platform's own scroll handling has run.
 */
package com.google.android.apps.gmm.base.views.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView with a listener that is called whenever the scroll
 * position changes.
 */
public final class GmmHorizontalScrollView extends HorizontalScrollView {
  /**
   * Null means nobody is notified; only one listener is held, and it can be replaced at any time.
   */
  public ScrollChangeListener scrollListener = null;

  public GmmHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      // The new and old offsets are not passed on, so the listener must read the position from the
      // view itself.
      scrollListener.onScrollChanged();
    }
  }

  public GmmHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
