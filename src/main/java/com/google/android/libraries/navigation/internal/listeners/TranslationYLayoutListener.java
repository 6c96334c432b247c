package com.google.android.libraries.navigation.internal.listeners;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewBinding;

/**
 * A layout listener that sets a view's Y translation to its measured height times the ratio
 * bound to the view.
 */
final class TranslationYLayoutListener implements View.OnLayoutChangeListener {
  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Number ratio = ViewBinding.fromView(v).getProperty(ViewPropertyBinder.numberKey);
    // A missing ratio gives no translation. For example, a measured height of 200 with a ratio of
    // 0.5 gives a translation of 100 px.
    float floatRatio = (ratio == null) ? 0 : ratio.floatValue();
    v.setTranslationY(v.getMeasuredHeight() * floatRatio);
  }
}
