/*
 * Listener on the session manager's user-mode state that records each update's c flag in the owner
 * under the owner's lock.
 */
package com.google.android.libraries.navigation.internal.cs;

import com.google.android.libraries.navigation.internal.zt.ak;

final class j_2
        implements com.google.android.libraries.navigation.internal.wn.h_2<com.google.android.libraries.navigation.internal.jz.a.a_2> {
    private final h_2 a;

    j_2(h_2 owner) {
        this.a = owner;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wn.g_2<com.google.android.libraries.navigation.internal.jz.a.a_2> state) {
        com.google.android.libraries.navigation.internal.jz.a.a_2 userMode = ak.a(state.d());
        synchronized (this.a.e) {
            // aa is told only when the flag changes. The flag is stored even while f is null, so
            // a(az) still sends the current value with each request.
            if (this.a.i != userMode.c && this.a.f != null) {
                this.a.f.a(userMode.c);
            }
            this.a.i = userMode.c;
        }
    }
}
