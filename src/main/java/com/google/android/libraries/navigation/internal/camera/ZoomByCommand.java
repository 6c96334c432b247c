/*
 * Stores one zoom delta, and on apply records CAMERA_UPDATE_ZOOM_BY on the control state, then
 * passes the delta and the identifier to mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which moves the user camera to a relative zoom level. */
final class ZoomByCommand implements CameraUpdateCommand {

  private final float zoomDelta;

  ZoomByCommand(float zoomDelta) {
    this.zoomDelta = zoomDelta;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_ZOOM_BY);
    // The delta is passed as given; ZoomInCommand and ZoomOutCommand use this same a(float, int)
    // call with 1.0 and -1.0.
    mapSettings.a(this.zoomDelta, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_ZOOM_BY";
  }
}
