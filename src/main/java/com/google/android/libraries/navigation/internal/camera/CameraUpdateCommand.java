package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;

/** Interface for applying an update to the map camera. */
public interface CameraUpdateCommand {

  /**
   * Computes and applies this update to the map camera.
   *
   * @param mapSettings the object to apply this update on.
   * @param identifier identifier associated with this update.
   * @param controlState receives the type of this update.
   */
  void apply(y mapSettings, int identifier, ek controlState);
}
