/*
 * Interface of two calls that take no arguments and return nothing; f_2 implements them as no-ops.
 */
package com.google.android.libraries.navigation.internal.qj;

public interface d {
    void a();

    void b();
}
