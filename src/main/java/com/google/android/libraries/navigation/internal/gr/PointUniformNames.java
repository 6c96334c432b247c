/*
 * Holds two fixed name strings, for position and texture coordinate, set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.gr;

public final class PointUniformNames {
    public final String positionName;
    public final String texCoordName;

    public PointUniformNames() {
        this.positionName = "c";
        this.texCoordName = "d";
    }
}
