/*
 * Declares an interface extending ci with accessors for a k_2, two r values, a String, two boxed
 * Booleans and a z.
 */
package com.google.android.libraries.navigation.internal.jr;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.k_2;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;

public interface c extends ci {
    k_2 a();

    r b();

    String c();

    r d();

    Boolean e();

    Boolean f();

    z g();
}
