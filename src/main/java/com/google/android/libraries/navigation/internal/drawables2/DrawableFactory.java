/*
 * Static helpers that build drawable specs; they pass their inputs as the equality key, so specs
 * built from equal inputs compare equal.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.Paint;

public final class DrawableFactory {
    public static DrawableSpec empty() {
        return new PlaceholderDrawable(new Object[0]);
    }

    public static DrawableSpec layered(DrawableSpec... drawableSpecArr) {
        // The array is both the key and the layer list, so equality follows its elements in order.
        return new LayerDescriptor(drawableSpecArr, drawableSpecArr);
    }

    public static DrawableSpec withInsets(DrawableSpec drawableSpec, Dimension dimension, Dimension dimension2, Dimension dimension3, Dimension dimension4) {
        return new InsetDescriptor(new Object[]{drawableSpec, dimension, dimension2, dimension3, dimension4}, drawableSpec, dimension, dimension2, dimension3, dimension4);
    }

    public static DrawableSpec withOpacity(DrawableSpec drawableSpec, float f) {
        // Example: f of 0.25 becomes the integer 2500 and 1.0 becomes 10000; the key keeps the raw
        // float.
        return new ScaleDescriptor(new Object[]{drawableSpec, Float.valueOf(f)}, drawableSpec, Math.round(10000.0f * f));
    }

    // The dimension and num arguments are not used; null is always passed on.
    private static DrawableSpec createShape(ShapeProvider shapeProvider, ColorSpec colorSpec, Paint.Style style, Dimension dimension, Integer num) {
        return new ShapeDescriptor(new Object[]{shapeProvider, colorSpec, style, null, null}, shapeProvider, colorSpec, style, null, null);
    }

    public static DrawableSpec filled(ShapeProvider shapeProvider, ColorSpec colorSpec) {
        // Uses the fill style, and puts the shape and the color into the key.
        return createShape(shapeProvider, colorSpec, Paint.Style.FILL, null, null);
    }

}
