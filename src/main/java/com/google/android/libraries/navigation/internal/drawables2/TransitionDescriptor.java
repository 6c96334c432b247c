package com.google.android.libraries.navigation.internal.drawables2;

import android.animation.LayoutTransition;

/**
 * A {@link ResourceBase} providing a {@link LayoutTransition}.
 */
public abstract class TransitionDescriptor extends ResourceBase {
    public abstract LayoutTransition getTransition();

    /**
     * Passes null args to ResourceBase; no other arguments exist.
     */
    protected TransitionDescriptor() {
        super(null);
    }
}
