/*
 * Abstract base for Controller implementations that keeps the ControllerSource passed in by its
 * creator and a public, replaceable Converter2 transform, which starts as the shared identity
 * lambda. layout does nothing and isReady reports false, so a subclass that overrides neither is
 * never reported ready.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Converter2;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;

public abstract class BaseRenderer implements Controller {
    public final ControllerSource host;
    // Default transform that returns its input unchanged.
    private static final Converter2 identity = source -> source;
    public Converter2 transform = identity;

    protected BaseRenderer(ControllerSource host) {
        this.host = host;
    }

    @Override
    public void layout(OptionalTaggedValue value, Rect rect, int changedMask) {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
