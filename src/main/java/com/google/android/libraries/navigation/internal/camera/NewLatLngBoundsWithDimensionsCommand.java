package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/**
 * {@link CameraUpdateCommand} which moves the map camera so that the given {@code LatLngBounds} is
 * positioned as it would be in a view of the given dimensions when using the given padding.
 */
final class NewLatLngBoundsWithDimensionsCommand implements CameraUpdateCommand {

  private final LatLngBounds bounds;
  private final int padding;
  private final int width;
  private final int height;

  /**
   * Constructor order is bounds, width, height, padding. apply forwards the same order, so keep
   * both in step when changing either.
   */
  NewLatLngBoundsWithDimensionsCommand(LatLngBounds bounds, int width, int height, int padding) {
    this.bounds = bounds;
    this.padding = padding;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_NEW_LATLNG_BOUNDS_WITH_DIMENSIONS);
    // The values are used as stored at construction, with no check, when the update is applied.
    mapSettings.a(this.bounds, this.width, this.height, this.padding, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_NEW_LATLNG_BOUNDS_WITH_DIMENSIONS";
  }
}
