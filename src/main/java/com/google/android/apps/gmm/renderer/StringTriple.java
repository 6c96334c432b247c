/*
 * Immutable holder of three strings, which its constructor always sets to "i", "j" and "k".
 */
package com.google.android.apps.gmm.renderer;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple() {
        this.first = "i";
        this.second = "j";
        this.third = "k";
    }
}
