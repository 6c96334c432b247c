/*
 * Holds a fixed pair of shader attribute name strings, assigned once at construction.
 */
package com.google.android.apps.gmm.renderer;

public final class AttributeNames {
    public final String vertexAttributeName;
    public final String fragmentAttributeName;

    public AttributeNames() {
        this.vertexAttributeName = "c";
        this.fragmentAttributeName = "d";
    }
}
