/*
 * Holds three fixed attribute name strings, for position, texture coordinate and color, set once
 * in the constructor and never changed.
 */
package com.google.android.libraries.navigation.internal.gr;

public final class AttributeNames {
    public final String colorName;
    public final String positionName;
    public final String texCoordName;

    public AttributeNames() {
        this.positionName = "g";
        this.texCoordName = "h";
        this.colorName = "i";
    }
}
