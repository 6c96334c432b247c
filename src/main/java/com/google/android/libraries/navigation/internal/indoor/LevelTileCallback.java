package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.indoormodel.Building;
import com.google.android.libraries.navigation.internal.indoormodel.Level2;

/**
 * A callback which hands a loaded building to the controller for level processing. This callback
 * stores references to the enclosing controller as well as level and timestamp data.
 */
final class LevelTileCallback implements com.google.android.libraries.navigation.internal.indoor.BuildingListener {
  private final IndoorMapControllerImpl controller;
  private final Level2 level;
  private final long time;

  LevelTileCallback(IndoorMapControllerImpl controller, Level2 level, long time) {
    this.controller = controller;
    this.level = level;
    this.time = time;
  }

  @Override
  public void onResult(Object t, Object raw) {
    Building cached = (Building) raw;
    // Uses the swapped-argument overload. The timestamp captured in onLevelLoaded lets stale
    // building loads be dropped.
    controller.handleLevelTile(level, time, cached);
  }
}
