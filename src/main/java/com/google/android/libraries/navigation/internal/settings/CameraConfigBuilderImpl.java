/*
 * Holds the two camera settings in boxed fields until build(), which wraps them in a
 * CameraConfigSettings or throws IllegalStateException naming every property still unset.
 */
package com.google.android.libraries.navigation.internal.settings;

final class CameraConfigBuilderImpl extends CameraConfigBuilder {
    /**
     * Null marks a setting that was never given; build() unboxes both fields when it constructs
     * the settings.
     */
    private Float maxCameraTilt;
    private Boolean animateCameraPositionEnabled;

    @Override
    public final CameraConfigBuilder setMaxCameraTilt(float maxCameraTilt) {
        this.maxCameraTilt = Float.valueOf(maxCameraTilt);
        return this;
    }

    @Override
    public final CameraConfigBuilder setAnimateCameraPositionEnabled(boolean animateCameraPositionEnabled) {
        this.animateCameraPositionEnabled = animateCameraPositionEnabled;
        return this;
    }

    @Override
    public final CameraConfig build() {
        Float maxCameraTilt = this.maxCameraTilt;
        String str = "";
        // Names are appended with a leading space in field order, so with neither set the message
        // is 'Missing required properties: maxCameraTilt animateCameraPositionEnabled'.
        if (maxCameraTilt == null) {
            str = "".concat(" maxCameraTilt");
        }
        if (this.animateCameraPositionEnabled == null) {
            str = String.valueOf(str).concat(" animateCameraPositionEnabled");
        }
        if (str.isEmpty()) {
            return new CameraConfigSettings(this.maxCameraTilt, this.animateCameraPositionEnabled);
        }
        String missing = String.valueOf(str);
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
}
