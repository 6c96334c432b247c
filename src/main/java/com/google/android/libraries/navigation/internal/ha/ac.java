/*
 * Interface with overloads of a() and b() that return an i_2 or an a1 for the whole, for one
 * index, or for a start–end range. It also exposes a bx, a dy of gx.a, three boolean queries and
 * an ab.
 */
package com.google.android.libraries.navigation.internal.ha;

import com.google.android.apps.gmm.map.api.model.a1;
import com.google.android.libraries.navigation.internal.routing2.gx;
import com.google.android.libraries.navigation.internal.agl.bx;
import com.google.android.libraries.navigation.internal.zv.dy;

public interface ac {
    com.google.android.apps.gmm.map.api.model.i_2 a();

    com.google.android.apps.gmm.map.api.model.i_2 a(int index);

    com.google.android.apps.gmm.map.api.model.i_2 a(int start, int end);

    a1 b();

    a1 b(int index);

    a1 b(int start, int end);

    bx c();

    dy<gx.a> d();

    boolean e();

    boolean f();

    boolean g();

    ab h();
}
