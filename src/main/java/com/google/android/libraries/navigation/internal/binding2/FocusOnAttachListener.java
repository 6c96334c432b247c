package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

/** Listener that requests the focus when the view is attached and clears it when detached. */
final class FocusOnAttachListener implements View.OnAttachStateChangeListener {
  @Override
  public final void onViewAttachedToWindow(View view) {
    // Focus is requested on every attach, not only the first.
    view.requestFocus();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    // Keeps focus from staying with a detached view.
    view.clearFocus();
  }
}
