package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.tiles.StyleSource;
import com.google.android.libraries.navigation.internal.tiles.TileStore;

/** A {@code StateTracker} tracks the current state for a set of objects. */
public interface StateTracker {

  /** Returns the index of the given {@link TileStore}. */
  public int indexOf(TileStore mutableObject);

  /**
   * Sets the state.
   *
   * @param state the new state
   * @param open whether the state is open
   */
  public void setState(StyleSource state, boolean open);

  /** Resets the tracked state. */
  public void reset();
}
