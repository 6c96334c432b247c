/*
 * Abstract builder: four int setters each return an a, and a() produces the resulting b.
 */
package com.google.android.libraries.navigation.internal.ha;

public abstract class a {
    public abstract b a();

    public abstract a a(int value);

    public abstract a b(int value);

    public abstract a c(int value);

    public abstract a d(int value);
}
