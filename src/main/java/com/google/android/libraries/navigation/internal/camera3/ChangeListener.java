package com.google.android.libraries.navigation.internal.camera3;

/** Notified when a viewport's rectangles change. */
public interface ChangeListener {

  /**
   * Called only when a rectangle differs by equals, outside the viewport's lock.
   */
  void onChange();
}
