/*
 * Supplies a new OvalShape on every getShape call. The oval fills whatever bounds its drawable is
 * given.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * An oval {@link ShapeProvider}.
 *
 * @see ShapeProvider
 */
final class OvalShapeDescriptor extends ShapeProvider {
    OvalShapeDescriptor(Object[] args) {
        super(args);
    }

    @Override
    public final Shape getShape() {
        return new OvalShape();
    }
}
