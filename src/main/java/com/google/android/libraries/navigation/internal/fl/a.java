/*
 * Callback receiving a building through a(fo.a), plus three no-argument void methods.
 */
package com.google.android.libraries.navigation.internal.fl;

public interface a {
    void a(com.google.android.libraries.navigation.internal.fo.a building);

    void g();

    void h();

    void i();

}
