/*
 * Stores one zoom value, and on apply records CAMERA_UPDATE_ZOOM_TO on the control state, then
 * passes the value and the identifier to mapSettings.c.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which moves the user camera to an absolute zoom level. */
final class ZoomToCommand implements CameraUpdateCommand {

  private final float zoom;

  ZoomToCommand(float zoom) {
    this.zoom = zoom;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_ZOOM_TO);
    // This calls c, not the a(float, int) used by ZoomByCommand, so a value such as 5.0 is routed
    // differently from a relative zoom delta.
    mapSettings.c(this.zoom, identifier);
  }

  @Override
  public final java.lang.String toString() {
    return "CAMERA_UPDATE_ZOOM_TO";
  }
}
