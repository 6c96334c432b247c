/*
 * Implements ag for a c client: a() calls the client's s(), and b() returns the client's t()
 * result cast to n_2.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.DeadObjectException;
import android.os.IInterface;

final class b implements ag {

    private final c a;

    b(c client) {
        this.a = client;
    }

    @Override
    public final void a() {
        this.a.s();
    }

    @Override
    public final IInterface b() throws DeadObjectException {
        return c();
    }

    private final n_2 c() throws DeadObjectException {
        return (n_2) this.a.t();
    }

}
