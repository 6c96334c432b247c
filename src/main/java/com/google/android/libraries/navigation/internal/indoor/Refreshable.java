package com.google.android.libraries.navigation.internal.indoor;

/**
 * Called by switchLevel after the focus listeners and the indoor listener have been notified.
 */
public interface Refreshable {
  /** Called after the focused level changes. */
  void refresh();
}
