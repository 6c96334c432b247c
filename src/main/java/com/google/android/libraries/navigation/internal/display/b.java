/*
 * Abstract holder of one boolean option; b() returns a builder already preset to false.
 */
package com.google.android.libraries.navigation.internal.display;

public abstract class b {
    public static e_2 b() {
        return new c().a(false);
    }

    public abstract boolean a();
}
