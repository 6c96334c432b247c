package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.rendering.RenderingController;

/** Listens to events when displayed indoor buildings or levels changes. */
public interface IndoorStateListener {
  /** Called when the indoor focus state changes. */
  void onIndoorChanged(IndoorFocusState input);

  /**
   * Receives a RenderingController, whereas onIndoorChanged receives the focus state.
   */
  void onBuildingChanged(RenderingController input);
}
