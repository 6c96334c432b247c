/*
 * Keeps a horizontal and a vertical offset, and on apply records CAMERA_UPDATE_SCROLL_BY on the
 * control state before passing both offsets and the identifier to mapSettings.a.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.acn.a.a_2.b;

/**
 * {@link CameraUpdateCommand} which shifts the user camera by the given offset.
 */
final class ScrollByCommand implements CameraUpdateCommand {

  private final float scrollX;
  private final float scrollY;

  ScrollByCommand(float scrollX, float scrollY) {
    this.scrollX = scrollX;
    this.scrollY = scrollY;
  }

  @Override
  public final void apply(
      y mapSettings, int identifier, ek controlState) {
    controlState.a(b.CAMERA_UPDATE_SCROLL_BY);
    // Both offsets are floats: a scrollX of 50 and a scrollY of -20 reach the call as 50.0 and
    // -20.0, followed by the identifier.
    mapSettings.a(this.scrollX, this.scrollY, identifier);
  }

  @Override
  public final String toString() {
    return "CAMERA_UPDATE_SCROLL_BY";
  }
}
