/*
 * Gathers camera deltas from synchronized setters and applies them to the camera state u once per
 * frame. Setters add to j and k (pan), g (added to u.j), h (added to u.l) and i (added to u.k),
 * and can record an anchor in l and m; d() turns the pending values into ey.b flags. a(long)
 * snapshots and consumes the deltas under the lock, then, outside it, applies the pan, h, g and i
 * changes in that order. While p is set, readings from o are differenced each frame and added to
 * the deltas.
 */
package com.google.android.libraries.navigation.internal.gq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.camera3.l_2;
import com.google.android.libraries.navigation.internal.camera3.q;
import com.google.android.libraries.navigation.internal.camera3.x;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.Arrays;

final class d extends x {
    private final y v;
    private com.google.android.libraries.navigation.internal.ex.e_2 o;
    private com.google.android.libraries.navigation.internal.ey.b u;
    private final com.google.android.libraries.navigation.internal.gq.a w;

    /**
     * q_2 holds the values last passed to o, r the previous reading, s the current reading and t
     * their difference.
     */
    private final float[] q_2 = new float[4];
    private final float[] r = new float[4];
    private final float[] s = new float[4];
    private final float[] t = new float[4];

    private float l;
    private float m;
    /**
     * True when the last non-zero g or h delta came with an anchor; an unanchored delta clears it.
     */
    private boolean n;

    private float j;
    private float k;

    private float g;

    private float h;

    private float i;

    private boolean p;

    public d(Context context, y controller,
                           com.google.android.libraries.navigation.internal.oo.c timeSource,
                           com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
        super(timeSource);
        this.v = controller;
        this.u = controller.m();
        this.w = new com.google.android.libraries.navigation.internal.gq.a(context);
        this.o = w;
    }

    private synchronized void l() {
        o.b(s);
        for (int i = 0; i < s.length; i++) {
            t[i] = s[i] - r[i];
            r[i] = s[i];
        }
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.ey.b oldCameraState,
                           com.google.android.libraries.navigation.internal.ey.b newCameraState) {
        // Each start replaces u with a value derived from the old camera state, while pending
        // deltas are kept.
        this.u = ak.a(oldCameraState);
        return true;
    }

    final synchronized float b(float delta) {
        h += delta;
        if (delta != 0.0F) {
            n = false;
        }
        // Returns q.b of the camera's l plus all h not yet consumed, so the result includes deltas
        // no frame has applied yet.
        return q.b(u.l + h);
    }

    final synchronized void c(float delta) {
        i += delta;
    }

    @Override
    public final synchronized int d() {
        int currentFlags = 0;
        // Anchored g or h changes also set flag c, because those steps pass the anchor to l_2.
        if (j != 0.0F || k != 0.0F || (n && g != 0.0F) || (n && h != 0.0F)) {
            currentFlags = com.google.android.libraries.navigation.internal.ey.b.c;
        }
        if (g != 0.0F) {
            currentFlags |= com.google.android.libraries.navigation.internal.ey.b.d_4;
        }
        if (i != 0.0F) {
            currentFlags |= com.google.android.libraries.navigation.internal.ey.b.e;
        }
        if (h != 0.0F) {
            currentFlags |= com.google.android.libraries.navigation.internal.ey.b.f;
        }
        // While p is set, o's b(), c() and d() can add flags even when no delta is pending.
        if (p) {
            if (this.o.b()) {
                currentFlags |= com.google.android.libraries.navigation.internal.ey.b.c;
            }
            if (this.o.c()) {
                currentFlags |= com.google.android.libraries.navigation.internal.ey.b.d_4;
            }
            if (this.o.d()) {
                currentFlags |= com.google.android.libraries.navigation.internal.ey.b.f;
            }
        }
        return currentFlags;
    }

    final synchronized void h() {
    }

    final synchronized float i() {
        return u.j;
    }

    final synchronized float j() {
        return o.a();
    }

    final synchronized boolean k() {
        return p;
    }

    @Override
    public final Object a(com.google.android.libraries.navigation.internal.ey.d flagQuery) {
        return u.a(flagQuery);
    }

    @Override
    public final void a(int newFlags) {
        // A zero mask makes the next frame discard every pending delta and return 0.
        c = newFlags;
    }

    final synchronized void a() {
        p = false;
        o.f();
    }

    final synchronized float b(float delta, float anchorLat, float anchorLng) {
        h += delta;
        if (delta != 0.0F) {
            this.l = anchorLat;
            this.m = anchorLng;
            n = true;
        }
        return q.b(u.l + h);
    }

    final synchronized void a(float[] values) {
        p = true;
        // Copies exactly four values, so a shorter array throws. Because r is zeroed, the first
        // frame afterwards takes the full reading in s as its delta.
        System.arraycopy(values, 0, q_2, 0, q_2.length);
        o.a(q_2);
        Arrays.fill(r, 0.0F);
    }

    final synchronized float a(float delta) {
        g += delta;
        if (delta != 0.0F) {
            n = false;
        }
        return q.a(u.j + g);
    }

    final synchronized float a(float delta, float anchorLat, float anchorLng) {
        g += delta;
        if (delta != 0.0F) {
            this.l = anchorLat;
            this.m = anchorLng;
            n = true;
        }
        return q.a(u.j + g);
    }

    final synchronized void a(float dx, float dy) {
        j += dx;
        k += dy;
    }

    @Override
    public final int a(long frameTime) {
        float localAnchorLat;
        float localAnchorLng;
        boolean localAnchored;
        float effectivePanX;
        float effectivePanY;
        float effectiveRotation;
        float effectiveZoom;
        float effectiveHeight;
        boolean hasPanChange;
        boolean hasZoomChange;
        boolean hasRotationChange;
        boolean hasHeightChange;

        // Snapshot and consume under the lock; the camera work below runs unlocked.
        synchronized (this) {
            localAnchorLat = l;
            localAnchorLng = m;
            localAnchored = n;

            // In p mode every pending delta plus the reading difference t is applied at once.
            if (p) {
                l();
                effectivePanX = j + t[0];
                effectivePanY = k + t[1];
                effectiveRotation = g + t[2];
                effectiveZoom = h + t[3];
                effectiveHeight = i;
                i = 0.0F;
                h = 0.0F;
                g = 0.0F;
                j = k = 0.0F;
            } else {
                effectivePanX = j;
                effectivePanY = k;
                effectiveHeight = i;

                // Consume the pending deltas gradually over several frames.
                float decelerationFactor = g < 0.0F ?
                    Math.max(g, g * g * -10.0F) :
                    Math.min(g, g * g * 10.0F);
                // For g of 0.1 or more, all of it is used; below that, 10 times its square is
                // used, so g 0.05 uses 0.025 and leaves 0.025. Negative values mirror this.
                effectiveRotation = decelerationFactor;

                decelerationFactor = h < 0.0F ?
                    Math.max(h, h * h * -0.1F) :
                    Math.min(h, h * h * 0.1F);
                // h uses the factor 0.1, so h 2 uses 0.4 and leaves 1.6, and from 10 upward all of
                // it is used.
                effectiveZoom = decelerationFactor;

                g -= effectiveRotation;
                h -= effectiveZoom;
                // Pan and i are always used in full.
                j -= effectivePanX;
                k -= effectivePanY;
                i -= effectiveHeight;
            }

            // When the changes are too small and o.e() is true, everything pending is dropped,
            // including the remainders left above, and 0 is returned.
            if (c == 0 ||
                (Math.abs(effectivePanX) < 0.1 && Math.abs(effectivePanY) < 0.1 &&
                 Math.abs(effectiveRotation) < 0.0001 && Math.abs(effectiveZoom) < 0.001 &&
                 effectiveHeight == 0.0F && o.e())) {
                i = g = h = j = k = 0.0F;
                return 0;
            }

            // A change counts only when its flag is in c, the mask last given to a(int); otherwise
            // its delta is consumed but never applied.
            hasPanChange = (effectivePanX != 0.0F || effectivePanY != 0.0F) &&
                (c & com.google.android.libraries.navigation.internal.ey.b.c) != 0;

            hasZoomChange = effectiveZoom != 0.0F &&
                (c & com.google.android.libraries.navigation.internal.ey.b.f) != 0;

            hasRotationChange = effectiveRotation != 0.0F &&
                (c & com.google.android.libraries.navigation.internal.ey.b.d_4) != 0;

            hasHeightChange = effectiveHeight != 0.0F &&
                (c & com.google.android.libraries.navigation.internal.ey.b.e) != 0;
        }

        if (hasPanChange) {
            u = l_2.a(v, u, effectivePanX, effectivePanY);
            // The intermediate state goes to v whenever a later step will build on it.
            if (hasZoomChange || hasRotationChange || hasHeightChange) {
                v.a(u);
            }
        }

        if (hasZoomChange) {
            // The anchor used here was copied together with the deltas inside the lock.
            if (localAnchored) {
                u = l_2.a(v, effectiveZoom, localAnchorLat, localAnchorLng);
            } else {
                com.google.android.libraries.navigation.internal.ey.a builder = com.google.android.libraries.navigation.internal.ey.b.a(u);
                builder.e = u.l + effectiveZoom;
                u = builder.a();
            }
            if (hasRotationChange || hasHeightChange) {
                v.a(u);
            }
        }

        if (hasRotationChange) {
            com.google.android.libraries.navigation.internal.ey.b state = u;
            float bzoom = state.j + effectiveRotation;
            if (localAnchored) {
                u = l_2.a(v, state, bzoom, localAnchorLat, localAnchorLng);
            } else {
                com.google.android.libraries.navigation.internal.ey.a builder = com.google.android.libraries.navigation.internal.ey.b.a(state);
                builder.c = bzoom;
                u = builder.a();
            }
            if (hasHeightChange) {
                v.a(u);
            }
        }

        if (hasHeightChange) {
            com.google.android.libraries.navigation.internal.ey.a builder = com.google.android.libraries.navigation.internal.ey.b.a(u);
            builder.d = u.k + effectiveHeight;
            u = builder.a();
        }

        // The final state passes through v.c.a before it is stored, and 6 is returned for every
        // frame that gets this far.
        u = v.c.a(u);
        return 6;
    }

    @Override
    public final Object b(com.google.android.libraries.navigation.internal.ey.d flagQuery) {
        return null;
    }

    @Override
    public final long c() {
        return 0L;
    }

    @Override
    public final boolean f() {
        return true;
    }
}
