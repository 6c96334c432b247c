package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.indoormodel.Building;
import com.google.android.libraries.navigation.internal.indoormodel.Level2;

/**
 * A callback which wraps the onLevelSwitch logic. This callback stores references to the enclosing
 * controller and the level. No timestamp is tracked for outstanding requests.
 */
final class LevelSwitchCallback implements com.google.android.libraries.navigation.internal.indoor.BuildingListener {
  private final IndoorMapControllerImpl controller;
  private final Level2 level;

  LevelSwitchCallback(IndoorMapControllerImpl controller, Level2 level) {
    this.controller = controller;
    this.level = level;
  }

  @Override
  public void onResult(Object t, Object raw) {
    Building cached = (Building) raw;
    // raw must be a Building. Its focused level is cleared only if its id matches this level's;
    // there is no staleness check.
    controller.onLevelSwitch(level, cached);
  }
}
