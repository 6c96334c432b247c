/*
 * A singleton bd whose a(int) is true when a.a_2.b.a returns a non-null result for that number.
 */
package com.google.android.libraries.navigation.internal.acn;

import com.google.android.libraries.navigation.internal.core.bd;

final class b implements bd {
    public static final bd a_5 = new b();

    private b() {
    }

    @Override
    public final boolean a(int i) {
        return a.a_2.b.a(i) != null;
    }
}
