/*
 * Stores one LatLng target and, on apply, tags the control state with CAMERA_UPDATE_NEW_LATLNG,
 * then passes the target and the identifier to mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which moves the map camera to a new point. */
final class NewLatLngCommand implements CameraUpdateCommand {

  private final LatLng latLng;

  NewLatLngCommand(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_NEW_LATLNG);
    // Only the target is passed here; a move that also sets the zoom goes through
    // NewLatLngZoomCommand instead.
    mapSettings.a(this.latLng, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_NEW_LATLNG";
  }
}
