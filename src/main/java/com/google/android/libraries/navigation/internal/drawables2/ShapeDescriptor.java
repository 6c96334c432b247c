/*
 * Builds a ShapeDrawable from a shape provider and sets its paint color and style, plus stroke
 * width and alpha when they are given. The color and stroke width are resolved against the context
 * on each call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;

/**
 * A dynamically-created shape drawable.
 */
final class ShapeDescriptor extends DrawableSpec {
    private final Integer alpha;
    private final ColorSpec color;
    private final Paint.Style style;
    private final Dimension strokeWidth;
    private final ShapeProvider shape;

    ShapeDescriptor(Object[] args, ShapeProvider shape, ColorSpec color, Paint.Style style,
                    Dimension strokeWidth, Integer alpha) {
        super(args);
        this.shape = shape;
        this.color = color;
        this.style = style;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        ShapeDrawable drawable = new ShapeDrawable(this.shape.getShape());
        // On API 16 and below, the padding is set to an empty Rect, which is zero on all sides.
        if (Build.VERSION.SDK_INT <= 16) {
            drawable.setPadding(new Rect());
        }
        Paint paint = drawable.getPaint();
        paint.setColor(this.color.getColor(context));
        paint.setStyle(this.style);
        // A null stroke width or a null alpha leaves the paint's own value untouched.
        if (strokeWidth != null) {
            paint.setStrokeWidth(strokeWidth.resolveFloat(context));
        }
        if (alpha != null) {
            // Alpha, from 0 to 255, is applied after the color, so it replaces the color's own
            // alpha.
            paint.setAlpha(alpha);
        }
        return drawable;
    }
}
