package com.google.android.libraries.navigation.internal.drawables2;

import android.view.animation.Animation;

/**
 * A provider of a specific (Android) {@link Animation}.
 */
public interface AnimationProvider {
    /**
     * Takes no Context; the implementation decides what Animation to build.
     */
    Animation createAnimation();
}
