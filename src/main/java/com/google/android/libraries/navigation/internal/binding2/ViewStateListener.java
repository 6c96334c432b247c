package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

/**
 * Listener that is notified with a {@link View} and a boolean state of that view.
 */
public interface ViewStateListener {

  /**
   * Called with the view and the new boolean state.
   */
  void onVisibilityChanged(View view, boolean isVisible);
}
