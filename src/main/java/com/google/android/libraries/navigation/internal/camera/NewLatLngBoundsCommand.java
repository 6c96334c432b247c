/*
 * Holds a LatLngBounds and a padding value, and on apply records CAMERA_UPDATE_NEW_LATLNG_BOUNDS
 * on the control state before passing the bounds, the padding and the identifier to mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/**
 * {@link CameraUpdateCommand} which moves the map camera so the given {@code LatLngBounds} is
 * visible.
 */
final class NewLatLngBoundsCommand implements CameraUpdateCommand {

  private final LatLngBounds bounds;
  private final int padding;

  NewLatLngBoundsCommand(LatLngBounds bounds, int padding) {
    this.bounds = bounds;
    this.padding = padding;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_NEW_LATLNG_BOUNDS);
    // This three-argument call differs from the dimensioned variant, which also passes width and
    // height; the padding is forwarded unchanged, with no view size attached.
    mapSettings.a(this.bounds, this.padding, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_NEW_LATLNG_BOUNDS";
  }
}
