/*
 * Applies a fixed zoom step by recording CAMERA_UPDATE_ZOOM_IN, then calling mapSettings.a with
 * 1.0 and the identifier.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/** {@link CameraUpdateCommand} which incrementally zooms in the user camera. */
final class ZoomInCommand implements CameraUpdateCommand {
  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_ZOOM_IN);
    // This is the same call ZoomByCommand makes, so zooming in equals zooming by +1.0; having no
    // fields lets one instance be shared.
    mapSettings.a(1.0F, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_ZOOM_IN";
  }
}
