/*
 * Mutable holder for three integer color channels whose toString throws.
 */
package com.google.android.libraries.navigation.internal.gradient;

public final class Rgb {
    public int r;
    public int g;
    public int b;

    @Override
    public final String toString() {
        throw new NoSuchMethodError();
    }
}
