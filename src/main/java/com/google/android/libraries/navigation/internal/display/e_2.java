/*
 * Abstract builder for b: the boolean setter returns the builder for chaining, and a() builds the
 * result.
 */
package com.google.android.libraries.navigation.internal.display;

public abstract class e_2 {
    public abstract b a();

    public abstract e_2 a(boolean value);
}
