/*
 * Immutable step reference for a card: the route step (passed through ak.a), a showArrival flag
 * and an icon size.
 */
package com.google.android.libraries.navigation.internal.ih;

import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.zt.ak;

final class d {
    public final int c;
    public final boolean b;
    public final am a;

    d(am location, boolean showArrival, int iconSize) {
        this.a = ak.a(location);
        this.b = showArrival;
        this.c = iconSize;
    }
}
