/*
 * Resolves a color resource held in a ResourceRef to a color int or a ColorStateList, using the
 * context passed to each call. The args array goes to the ColorSpec base, and the id is read from
 * the ResourceRef.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * A static resource color implementation.
 */
final class ColorDescriptor extends ColorSpec {
    private final ResourceRef resource;

    ColorDescriptor(Object[] args, ResourceRef resource) {
        super(args);
        this.resource = resource;
    }

    @Override
    public final int getColor(Context context) {
        return ContextCompat.getColor(context, this.resource.resourceId);
    }

    @Override
    public final ColorStateList getColorStateList(Context context) {
        ColorStateList result = ContextCompat.getColorStateList(context, this.resource.resourceId);
        // If the compat lookup returns null, the Resources of the same context are asked for the
        // list directly.
        if (result == null) {
            return context.getResources().getColorStateList(this.resource.resourceId);
        }
        return result;
    }
}
