package com.google.android.libraries.navigation.internal.drawables2;

/**
 * Factory class for vending {@link ShapeProvider} instances.
 *
 * @see ShapeProvider
 */
public final class Shapes {
    public static ShapeProvider oval() {
        // Builds a new provider with empty args on every call.
        return new OvalShapeDescriptor(new Object[0]);
    }
}
