package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

/**
 * Identifies a dimension and resolves it to its numeric value.
 */
public interface Dimension extends MarkerSpec {
    /**
     * Values are in pixels. Offset truncates; size rounds and keeps non-zero values non-zero.
     */
    float resolveFloat(Context context);

    int resolvePixelOffset(Context context);

    int resolvePixelSize(Context context);
}
