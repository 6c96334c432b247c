/*
 * Immutable CameraConfig produced by CameraConfigBuilderImpl.build(); equals, hashCode and
 * toString derive only from its two final fields, and equals accepts any CameraConfig by reading
 * its getters.
 */
package com.google.android.libraries.navigation.internal.settings;

final class CameraConfigSettings extends CameraConfig {
    private final float maxCameraTilt;
    private final boolean animateCameraPositionEnabled;

    CameraConfigSettings(float maxCameraTilt, boolean animateCameraPositionEnabled) {
        this.maxCameraTilt = maxCameraTilt;
        this.animateCameraPositionEnabled = animateCameraPositionEnabled;
    }

    @Override
    public final float getMaxCameraTilt() {
        return this.maxCameraTilt;
    }

    @Override
    public final boolean isAnimateCameraPositionEnabled() {
        return this.animateCameraPositionEnabled;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraConfig)) {
            return false;
        }
        CameraConfig cameraConfig = (CameraConfig) obj;
        // Float bits are compared instead of ==, so NaN equals itself and 0.0f differs from -0.0f,
        // consistent with hashCode.
        return Float.floatToIntBits(this.maxCameraTilt) == Float.floatToIntBits(cameraConfig.getMaxCameraTilt()) && this.animateCameraPositionEnabled == cameraConfig.isAnimateCameraPositionEnabled();
    }

    public final int hashCode() {
        // The boolean contributes 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        return ((Float.floatToIntBits(this.maxCameraTilt) ^ 1000003) * 1000003) ^ (true != this.animateCameraPositionEnabled ? 1237 : 1231);
    }

    public final String toString() {
        return "CameraConfigSettings{maxCameraTilt=" + this.maxCameraTilt + ", animateCameraPositionEnabled=" + this.animateCameraPositionEnabled + "}";
    }
}
