/*
 * A drawable spec whose getDrawable ignores the context and returns a new SolidDrawable each time,
 * with no color or size set here.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.to.SolidDrawable;

/**
 * A static placeholder drawable implementation.
 */
final class PlaceholderDrawable extends DrawableSpec {
    PlaceholderDrawable(Object[] args) {
        super(args);
    }

    @Override
    public final Drawable getDrawable(Context context) {
        return new SolidDrawable();
    }
}
