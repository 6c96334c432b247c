package com.google.android.libraries.navigation.internal.views;

import android.view.View;

/**
 * Listener for lifecycle events of views.
 */
public interface ViewLifecycle {
  /**
   * attach starts per-view handling and detach ends it for the same view.
   */
  void attach(View view);
  
  void detach(View view);  
}
