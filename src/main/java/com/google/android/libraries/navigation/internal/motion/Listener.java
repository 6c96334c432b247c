/*
 * Callback interface with a stop notification and a result carrying LayerStore and PolylineTiler.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;

public interface Listener {
  void onStop();
  void onResult(LayerStore engineEffect, PolylineTiler priority);
}
