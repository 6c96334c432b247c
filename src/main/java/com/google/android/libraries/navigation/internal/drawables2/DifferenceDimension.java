/*
 * Resolves to one dimension minus another, with both resolved from the same context.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

final class DifferenceDimension extends DimensionGroup {
    private final Dimension minuend;
    private final Dimension subtrahend;

    DifferenceDimension(Object[] objArr, Dimension dimension, Dimension dimension2) {
        super(objArr);
        this.minuend = dimension;
        this.subtrahend = dimension2;
    }

    @Override
    public final float resolveFloat(Context context) {
        // Example: 16 minus 4 gives 12; the result can go negative, since 4 minus 16 gives -12.
        return this.minuend.resolveFloat(context) - this.subtrahend.resolveFloat(context);
    }
}
