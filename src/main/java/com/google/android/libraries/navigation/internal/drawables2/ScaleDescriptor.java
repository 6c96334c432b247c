/*
 * Builds a centered ScaleDrawable at scale 1.0 and sets its level to the stored value. The result
 * is wrapped so that later level changes on the wrapper don't change the scale.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;

/**
 * A static scaled drawable.
 */
final class ScaleDescriptor extends DrawableSpec {
    private final DrawableSpec content;
    private final int level;

    ScaleDescriptor(Object[] args, DrawableSpec content, int level) {
        super(args);
        this.content = content;
        this.level = level;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        ScaleDrawable drawable = new ScaleDrawable(this.content.getDrawable(context), Gravity.CENTER,
                1.0F, 1.0F);
        // With scale 1.0, the level sets the drawn size: 10000 is full size, and 5000 is half the
        // width and half the height.
        drawable.setLevel(this.level);
        return new NonLeveledDrawable(drawable);
    }
}
