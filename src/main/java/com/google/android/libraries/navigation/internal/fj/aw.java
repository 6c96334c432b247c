/*
 * Applies the j value of f.m() to the owning as through a(j, false), then hands its n to e.b,
 * between c.a and c.b calls with the same label.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.on.c;

final class aw implements Runnable {
    private final as a;
    
    aw(as owner) { a = owner; }
    
    @Override
    public final void run() {
        c.a("cameraRunnable.run");
        as target = a;
        target.a(target.f.m().j, false);
        target = a;
        target.e.b(target.n);
        c.b("cameraRunnable.run");
    }
}
