/*
 * Returns the Typeface passed to the constructor, even if it was null, on every call without any
 * lookup.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.Typeface;

/**
 * Holds a fixed {@link Typeface}.
 */
final class TypefaceHolder implements TypefaceDescriptor {
    private final Typeface typeface;

    TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final Typeface getTypeface() {
        return this.typeface;
    }
}
