/*
 * Declares four no-argument void methods that the fk interfaces a, b and c inherit.
 */
package com.google.android.libraries.navigation.internal.fk;

public interface e_2 {
    void b_();

    void n();

    void o();

    void p();
}
