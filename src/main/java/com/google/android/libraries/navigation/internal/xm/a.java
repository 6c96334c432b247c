/*
 * Interface with two no-argument callbacks, a and b, that return nothing.
 */
package com.google.android.libraries.navigation.internal.xm;

public interface a {
    void a();

    void b();
}
