package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;

/** Provides an overlay. */
public interface OverlayProvider {
  /** Returns the overlay. */
  @Deprecated
  public LayerStore getOverlay();
}
