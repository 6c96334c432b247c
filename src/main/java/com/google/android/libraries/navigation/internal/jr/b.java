/*
 * Declares an interface extending ci with accessors for CharSequence text, boxed Boolean and
 * Integer values, lists of be.c and d, two single d values, a z, an af and a qa.af. It also
 * declares the actions A, c and i and a method a that takes three ints.
 */
package com.google.android.libraries.navigation.internal.jr;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.navigationevent.af;

import java.util.List;

public interface b extends ci {
    void A();

    Boolean B();

    Boolean D();

    Integer E();

    Boolean F();

    af a();

    void a(int first, int second, int third);

    void c();

    void i();

    CharSequence k();

    CharSequence l();

    List<com.google.android.libraries.navigation.internal.be.c> m();

    CharSequence n();

    Boolean o();

    z p();

    Boolean q();

    List<d> r();

    d s();

    com.google.android.libraries.navigation.internal.qa.af t();

    d u();

    CharSequence v();

    boolean w();

    Integer x();

    Integer y();

    Integer z();
}
