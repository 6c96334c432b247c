package com.google.android.libraries.navigation.internal.hp;

import com.google.android.apps.gmm.map.api.model.h1;

/**
 * Supplies the heading and target that CameraTracker tests. getTargetLocation may return null.
 */
public interface HeadingSource {
    float getHeading();

    void setMode(com.google.android.libraries.navigation.internal.hd.a trackingMode);

    h1 getTargetLocation();
}
