/*
 * Sets a target with c equal to i, either directly through a builder or, after the three-argument
 * setter, through l_2 with j and k. Each setter clears m; the next frame builds m from the last
 * start state l and hands both states and g to the superclass, whose a(long) then runs each frame.
 * d() reports flag c only in the l_2 case.
 */
package com.google.android.libraries.navigation.internal.gq;

import com.google.android.libraries.navigation.internal.camera3.l_2;
import com.google.android.libraries.navigation.internal.camera3.x;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.zt.ak;

final class e_2 extends x {
    private final y n;
    private boolean h;
    private float i;
    private float j;
    private float k;
    private com.google.android.libraries.navigation.internal.ey.b l;
    private com.google.android.libraries.navigation.internal.ey.b m;

    public long g = 0L;

    e_2(com.google.android.libraries.navigation.internal.oo.c timeSource, y controller) {
        super(timeSource);
        this.n = controller;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.ey.b oldCameraState,
                           com.google.android.libraries.navigation.internal.ey.b newCameraState) {
        this.l = oldCameraState;
        return true;
    }

    @Override
    public final int d() {
        if (h) {
            return com.google.android.libraries.navigation.internal.ey.b.c |
                com.google.android.libraries.navigation.internal.ey.b.d_4;
        } else {
            return com.google.android.libraries.navigation.internal.ey.b.d_4;
        }
    }

    @Override
    public final void a(int newFlags) {
        b_4 = a.a();
    }

    @Override
    public final int a(long frameTime) {
        // The target camera is built lazily from the latest start state.
        if (m == null) {
            com.google.android.libraries.navigation.internal.ey.b camera = ak.a(l);

            if (h) {
                m = l_2.a(n, camera, i, j, k);
            } else {
                com.google.android.libraries.navigation.internal.ey.a builder =
                    com.google.android.libraries.navigation.internal.ey.b.a(camera);
                builder.c = i;
                m = builder.a();
            }

            // g is read only here, so changing it after a target's first frame has no effect until
            // a setter clears m.
            super.a(camera, m);
            super.b(g);
        }

        return super.a(frameTime);
    }

    final void a(float target, float anchorY, float anchorZ) {
        h = true;
        this.i = target;
        this.j = anchorY;
        this.k = anchorZ;
        // Clearing m makes the next frame rebuild the target from the latest l.
        m = null;
    }

    final void a(float value) {
        h = false;
        this.i = value;
        m = null;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.ex.f_2 touchEvent,
                           com.google.android.libraries.navigation.internal.ey.d flagQuery) {
        // Declines events from a d whose k() is true, that is, one fed by a(float[]) and not yet
        // stopped by a().
        if (touchEvent instanceof d && ((d) touchEvent).k()) {
            return false;
        }
        return super.a(touchEvent, flagQuery);
    }
}
