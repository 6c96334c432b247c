/*
 * Reports the width and height of the owner's b field and builds the camera state from owner.c,
 * adjusting it through owner.a before returning it. Animated changes are passed unchanged to
 * owner.a.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.camera3.y;

/**
 * Adapter that exposes the size and camera state of its owner.
 */
final class ViewportAdapter implements com.google.android.libraries.navigation.internal.ew.d {
    private final m_2 owner;

    ViewportAdapter(m_2 plugin) {
        owner = plugin;
    }

    @Override
    public final int a() {
        return owner.b.getWidth();
    }

    @Override
    public final int b() {
        return owner.b.getHeight();
    }

    @Override
    public final y c() {
        // The value is derived from the state's m(). When owner.a accepts it, the state is updated
        // with that value's a(). Otherwise the state is returned as it came from owner.c.
        y state = owner.c.a();
        com.google.android.libraries.navigation.internal.ey.a oldLayer =
                com.google.android.libraries.navigation.internal.ey.b.a(state.m());
        if (owner.a.a(oldLayer)) {
            state.a(oldLayer.a());
        }
        return state;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ey.b layer, int anim, TimeInterpolator interpolator) {
        // The layer, anim value and interpolator go to owner.a unchanged.
        owner.a.a(layer, anim, interpolator);
    }
}
