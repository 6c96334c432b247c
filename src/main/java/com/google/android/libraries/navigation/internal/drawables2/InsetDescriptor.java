/*
 * Wraps the drawable built from another spec in an InsetDrawable. Its four insets come from
 * Dimension specs that are resolved against the same context on each getDrawable call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An inset implementation.
 */
final class InsetDescriptor extends DrawableSpec {
    private final DrawableSpec content;
    private final Dimension left;
    private final Dimension top;
    private final Dimension right;
    private final Dimension bottom;

    InsetDescriptor(Object[] args, DrawableSpec content, Dimension left, Dimension top,
                    Dimension right, Dimension bottom) {
        super(args);
        this.content = content;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        // Insets use pixel offsets, which truncate rather than round, so an inset of 2.7 px
        // becomes 2.
        return new InsetDrawable(content.getDrawable(context), left.resolvePixelOffset(context),
                top.resolvePixelOffset(context), right.resolvePixelOffset(context),
                bottom.resolvePixelOffset(context));
    }
}
