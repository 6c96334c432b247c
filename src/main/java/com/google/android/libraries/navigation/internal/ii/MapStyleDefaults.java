/*
 * Builds three static z values once, when the class loads, each from f_2 constants paired with x
 * constants through b.a. createDefaultStyles runs e_2.a over a different pair of b.a results each
 * time it is called.
 */
package com.google.android.libraries.navigation.internal.ii;

import com.google.android.libraries.navigation.internal.ba.b;
import com.google.android.libraries.navigation.internal.ba.d;
import com.google.android.libraries.navigation.internal.bb.e_2;
import com.google.android.libraries.navigation.internal.hu.f_2;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.drawables2.z;

public final class MapStyleDefaults {
    public static final z defaultStyle;
    public static final z nightStyle;
    public static final z trafficStyle;

    static {
        // defaultStyle wraps two b.a results in e_2.a and then in d.a, while nightStyle and
        // trafficStyle each keep a single b.a result as it is.
        defaultStyle = d.a(e_2.a(
            b.a(
                f_2.J,
                x.a
            ),
                                                         b.a(
                f_2.K,
                x.a
            )
        ));
        b.a(
            f_2.aa,
            x.b
        );
        b.a(f_2.Z, x.b);
        nightStyle = b.a(
            f_2.X,
            x.a
        );
        b.a(f_2.Y, x.a);
        b.a(f_2.a, x.a);
        trafficStyle = b.a(
            f_2.b,
            x.a
        );
    }

    public static final z createDefaultStyles()  {
        return e_2.a(b.a(f_2.H, x.a), b.a(f_2.I, x.a));
    }
}
