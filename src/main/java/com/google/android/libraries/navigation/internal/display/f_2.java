/*
 * Interface extending ah.a with one incident-taking method, four void no-argument methods and two
 * boolean queries.
 */
package com.google.android.libraries.navigation.internal.display;

public interface f_2 extends com.google.android.libraries.navigation.internal.ah.a {
    void a(com.google.android.libraries.navigation.internal.hc.c incident);

    void e();

    void f();

    boolean g();

    void h();

    boolean i();

    void j();
}
