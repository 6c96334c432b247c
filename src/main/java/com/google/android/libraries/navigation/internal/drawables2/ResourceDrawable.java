/*
 * Resolves a drawable resource id through ContextCompat against the context passed in, so each
 * call uses that context's resources and theme.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A static resource drawable implementation.
 */
final class ResourceDrawable extends DrawableSpec {
    private final ResourceRef resource;

    ResourceDrawable(Object[] args, ResourceRef resource) {
        super(args);
        this.resource = resource;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, this.resource.resourceId);
    }
}
