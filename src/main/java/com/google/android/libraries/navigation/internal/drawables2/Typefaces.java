package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.Typeface;

/**
 * Factory class for various {@link TypefaceDescriptor} instances.
 *
 * @see TypefaceDescriptor
 */
public class Typefaces {
    /**
     * Wraps the given Typeface unchanged; a null typeface is stored as is.
     */
    public static TypefaceDescriptor ofTypeface(Typeface typeface) {
        return (new TypefaceHolder(typeface));
    }
}
