/*
 * Stores a zoom value and an integer focus point, and on apply records
 * CAMERA_UPDATE_ZOOM_BY_FIXING on the control state before passing all three and the identifier to
 * mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/**
 * {@link CameraUpdateCommand} which moves the user camera to a relative zoom level while keeping a
 * focus point fixed.
 */
final class ZoomByFixingCommand implements CameraUpdateCommand {

  private final float zoom;
  private final int focusX;
  private final int focusY;

  ZoomByFixingCommand(float zoom, int focusX, int focusY) {
    this.zoom = zoom;
    this.focusX = focusX;
    this.focusY = focusY;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_ZOOM_BY_FIXING);
    // The focus coordinates stay ints: a zoom of 2.0 at focus (100, 200) becomes the call a(2.0,
    // 100, 200, identifier).
    mapSettings.a(this.zoom, this.focusX, this.focusY, identifier);
  }

  @Override
  public final java.lang.String toString() {
    return "CAMERA_UPDATE_ZOOM_BY_FIXING";
  }
}
