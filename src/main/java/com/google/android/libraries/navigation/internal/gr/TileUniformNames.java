/*
 * Holds five fixed name strings, for position, texture coordinate, texture, color and size. They
 * are set once in the constructor and never changed.
 */
package com.google.android.libraries.navigation.internal.gr;

public final class TileUniformNames {
    public final String colorName;
    public final String positionName;
    public final String sizeName;
    public final String texCoordName;
    public final String textureName;

    public TileUniformNames() {
        this.positionName = "r";
        this.texCoordName = "s";
        this.textureName = "t";
        this.colorName = "u";
        this.sizeName = "v";
    }
}
