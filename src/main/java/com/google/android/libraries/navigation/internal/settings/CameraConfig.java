/*
 * Camera settings behind two getters; builder() presets tilt 65.0f and animation on, so its
 * build() succeeds without further setter calls.
 */
package com.google.android.libraries.navigation.internal.settings;

public abstract class CameraConfig {
    public static CameraConfigBuilder builder() {
        return new CameraConfigBuilderImpl().setMaxCameraTilt(65.0f).setAnimateCameraPositionEnabled(true);
    }

    public abstract float getMaxCameraTilt();

    public abstract boolean isAnimateCameraPositionEnabled();
}
