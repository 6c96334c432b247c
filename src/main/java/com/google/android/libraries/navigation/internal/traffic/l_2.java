/*
 * Listener adapter that forwards each wn.g_2 value to m_2.a(g_2), so m_2 can register it on a
 * source's e() with its own executor.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.wn.g_2;

final class l_2
        implements com.google.android.libraries.navigation.internal.wn.h_2<com.google.android.libraries.navigation.internal.jz.a.a_2> {
    private final m_2 a;

    l_2(m_2 owner) {
        this.a = owner;
    }

    @Override
    public final void a(g_2<com.google.android.libraries.navigation.internal.jz.a.a_2> value) {
        this.a.a(value);
    }
}
