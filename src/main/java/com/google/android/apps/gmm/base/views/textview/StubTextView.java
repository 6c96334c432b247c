package com.google.android.apps.gmm.base.views.textview;

import android.widget.TextView;

/**
 * TextView stub whose {@code onMeasure()} is not available and throws {@link NoSuchMethodError}.
 */
public final class StubTextView extends TextView {
  /**
   * Protected in a final class, so only reflection can create one.
   */
  @SuppressWarnings("unused")
  protected StubTextView() {
    super(null);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }
}
