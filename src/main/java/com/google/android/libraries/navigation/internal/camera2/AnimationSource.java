package com.google.android.libraries.navigation.internal.camera2;

/**
 * Interface for exposing a camera animation.
 *
 */
public interface AnimationSource {

  /**
   * Returns a camera animation.
   */
  CameraAnimation getAnimation();
}
