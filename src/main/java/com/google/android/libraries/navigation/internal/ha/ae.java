/*
 * Singleton predicate that holds only for fr.b.d objects whose field a has its lowest bit set; any
 * other argument type fails the cast.
 */
package com.google.android.libraries.navigation.internal.ha;

import com.google.android.libraries.navigation.internal.routing2.fr;

final class ae implements com.google.android.libraries.navigation.internal.zt.am {
    public static final com.google.android.libraries.navigation.internal.zt.am a = new ae();

    @Override
    public final boolean a(Object obj) {
        return (((fr.b.d) obj).a & 1) != 0;
    }

    private ae() {
    }
}
