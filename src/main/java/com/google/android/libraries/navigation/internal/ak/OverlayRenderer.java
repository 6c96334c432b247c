/*
 * Declares the operations an implementation supplies: updating from an r0 model and h1 point,
 * filtering callbacks against m_2 markers with a flag, reporting a center, taking and returning a
 * Rect for a marker, and adding, refreshing and removing entries.
 */
package com.google.android.libraries.navigation.internal.ak;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.r0;
import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.markers.m_2;
import com.google.android.libraries.navigation.internal.zv.dy;

public interface OverlayRenderer {
    void update(r0 model, h1 point);

    dy<Callback> filter(Iterable<m_2> markers, Iterable<Callback> callbacks, boolean enabled);

    y0 getCenter();

    Rect getBounds(m_2 marker, Rect bounds);

    void add(m_2 marker);

    void refresh();

    void remove(Iterable<Callback> callbacks);
}
