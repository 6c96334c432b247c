package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.drawable.shapes.Shape;

/**
 * A {@link ResourceBase} referencing a definition of a basic 2d shape.
 */
public abstract class ShapeProvider extends ResourceBase {
    public ShapeProvider(Object[] args) {
        super(args);
    }

    /**
     * ShapeDescriptor calls this once for each drawable it builds.
     */
    public abstract Shape getShape();
}
