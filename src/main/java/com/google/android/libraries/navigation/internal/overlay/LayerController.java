package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/** Base class for controlling a single map layer. */
public abstract class LayerController {

  abstract boolean isEnabled();

  abstract PrefKey getCurrentTile();

  /**
   * Returns whether applying enable would change this layer. A layer with a current tile key
   * always reports false, so only layers without a key are compared with isEnabled().
   */
  public final boolean differsFrom(boolean enable) {
    if (getCurrentTile() != null) {
      // A layer backed by a preference key never reports a difference.
      return false;
    } else {
      return isEnabled() != enable;
    }
  }

  public abstract LayerType getLayer();

  /**
   * Stores enable under the current tile key. Without a key nothing is written.
   */
  public final void dispatchTo(PrefStore prefs, boolean enable) {
    PrefKey tile = getCurrentTile();
    if (tile != null) {
      prefs.putBoolean(tile, enable);
    }
  }
}
