package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.Typeface;

/**
 * Identifies a {@link Typeface}.
 */
public interface TypefaceDescriptor {
    /**
     * May return null when built from Typefaces.ofTypeface(null).
     */
    Typeface getTypeface();
}
