package com.google.android.libraries.navigation.internal.markers;

/** An object that can be refreshed. */
public interface Refreshable {
  /** Refreshes the object. */
  void refresh();
}
