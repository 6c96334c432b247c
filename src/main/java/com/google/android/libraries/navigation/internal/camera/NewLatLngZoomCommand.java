/*
 * Stores a LatLng target and a zoom value, and on apply records CAMERA_UPDATE_NEW_LATLNG_ZOOM on
 * the control state before handing both values and the identifier to mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which moves the map camera to a new point and zoom level. */
final class NewLatLngZoomCommand implements CameraUpdateCommand {

  private final LatLng latLng;
  private final float zoom;

  NewLatLngZoomCommand(LatLng latLng, float zoom) {
    this.latLng = latLng;
    this.zoom = zoom;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_NEW_LATLNG_ZOOM);
    // The target and the zoom are sent together in one call, rather than as two separate updates,
    // so both change under the same identifier.
    mapSettings.a(this.latLng, this.zoom, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_NEW_LATLNG_ZOOM";
  }
}
