/*
 * Wraps one CameraPosition so it can be applied later: apply tags the control state with
 * CAMERA_UPDATE_NEW_CAMERA_POSITION, then passes the stored position and the identifier to
 * mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which moves the user camera to a given new camera position. */
final class NewCameraPositionCommand implements CameraUpdateCommand {

  private final CameraPosition cameraPosition;

  NewCameraPositionCommand(CameraPosition cameraPosition) {
    this.cameraPosition = cameraPosition;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    // The update type is recorded on controlState before the camera call is made, and the position
    // goes through exactly as it was given to the constructor.
    controlState.a(b.CAMERA_UPDATE_NEW_CAMERA_POSITION);
    mapSettings.a(this.cameraPosition, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_NEW_CAMERA_POSITION";
  }
}
