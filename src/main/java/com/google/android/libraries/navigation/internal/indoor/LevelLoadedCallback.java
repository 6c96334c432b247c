/*
 * Passes a level loaded for setActiveBuildingId to onLevelLoaded, which then fetches each building
 * the level lists.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.indoormodel.Level2;

final class LevelLoadedCallback implements com.google.android.libraries.navigation.internal.indoor.LevelListener {
  private final IndoorMapControllerImpl controller;

  LevelLoadedCallback(IndoorMapControllerImpl controller) {
    this.controller = controller;
  }

  @Override
  public void onResult(Object t, Object raw) {
    // A raw value that is not a Level2 throws ClassCastException here.
    controller.onLevelLoaded((Level2) raw);
  }
}
