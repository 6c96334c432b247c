/*
 * Fans service create and destroy callbacks and dump requests out to one ordered list of vb.a
 * delegates. Create and destroy are handed to a u helper built over that same list, while dumps
 * loop over the list directly on the calling thread.
 */
package com.google.android.libraries.navigation.internal.vn;

import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.PrintWriter;

/**
 * Forwards service lifecycle callbacks and dump requests to a list of delegates.
 */
class d implements com.google.android.libraries.navigation.internal.vb.a {

    private final dy<com.google.android.libraries.navigation.internal.vb.a> b;
    private final u<com.google.android.libraries.navigation.internal.vb.a> c;
    private static final String a = "d";

    d(am executorRegistry, dy<com.google.android.libraries.navigation.internal.vb.a> observers) {
        this.b = observers;
        // u gets the same list that the dump loop reads, so both paths reach the same delegates;
        // it also gets the class tag and the executor registry.
        c = new u<>(observers, a, executorRegistry);
    }

    @Override
    public final void a() {
        c.a(com.google.android.libraries.navigation.internal.vb.a::a, ".onServiceCreate()", 4);
    }

    @Override
    public final void b() {
        c.a(com.google.android.libraries.navigation.internal.vb.a::b, ".onServiceDestroy()", 0);
    }

    @Override
    public final void a(String prefix, PrintWriter fout) {
        dy<com.google.android.libraries.navigation.internal.vb.a> observers_ = b;
        int size = observers_.size();
        for (int n = 0; n < size; ++n) {
            observers_.get(n).a(prefix, fout);
        }
    }
}
