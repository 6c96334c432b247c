/*
 * Hands a building fetched by clearActiveBuildingId to the controller with a null level, which
 * clears that building's focused level.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.indoormodel.Building;

/** Callback which processes a loaded building without a given level. */
final class HandleLevelTileCallback implements com.google.android.libraries.navigation.internal.indoor.BuildingListener {
  private final IndoorMapControllerImpl controller;
  /**
   * Taken from pendingTiles.now() when the request was made; handleLevelTile drops the result once
   * it is no longer current for the building.
   */
  private final long time;

  HandleLevelTileCallback(IndoorMapControllerImpl controller, long time) {
    this.controller = controller;
    this.time = time;
  }

  @Override
  public void onResult(Object t, Object raw) {
    Building cached = (Building) raw;
    controller.handleLevelTile(null, cached, time);
  }
}
