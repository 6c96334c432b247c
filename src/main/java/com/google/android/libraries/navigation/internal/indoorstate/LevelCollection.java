package com.google.android.libraries.navigation.internal.indoorstate;

import com.google.android.libraries.navigation.internal.indoormodel.BuildingOutline;

import java.util.Collection;

/** A collection of building outlines. */
public class LevelCollection {
  /** Construct from a collection of building outlines. */
  public LevelCollection(Collection<BuildingOutline> levels) {
    // The collection is stored as passed, not copied, so later changes to it show through here.
    this.levels = levels;
  }

  public final Collection<BuildingOutline> levels;
}
