/*
 * Each setter returns a CameraConfigBuilder so calls can chain, and build() turns the values set
 * into a CameraConfig.
 */
package com.google.android.libraries.navigation.internal.settings;

public abstract class CameraConfigBuilder {
    public abstract CameraConfigBuilder setMaxCameraTilt(float maxCameraTilt);

    public abstract CameraConfigBuilder setAnimateCameraPositionEnabled(boolean animateCameraPositionEnabled);

    public abstract CameraConfig build();
}
