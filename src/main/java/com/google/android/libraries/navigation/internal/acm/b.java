/*
 * Manages one location dot whose style switches between resources a and b, and caches each
 * resource's registered style id in k. Setup creates the dot with value 0 and sets its size in
 * PIXEL units from dimension c. e() adds the dot to the map only after both a() has been called
 * and a location has arrived, in either order. While toggle i is on, location and float updates
 * also carry the update's float and h1 pair; turning i off resets that pair. d() releases whatever
 * styles the cache holds.
 */
package com.google.android.libraries.navigation.internal.acm;

import android.graphics.Bitmap;
import android.util.SparseIntArray;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.gms.maps.h_2;
import com.google.android.gms.maps.k_2;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.camera.ay;
import com.google.android.libraries.navigation.internal.mapview.ap;
import com.google.android.libraries.navigation.internal.proto.ab;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.proto.bh;
import com.google.android.libraries.navigation.internal.proto.j_2;
import com.google.android.libraries.navigation.internal.proto.m_2;

public final class b {
    private static final int a = k_2.a;
    private static final int b = k_2.m;
    private static final int c = h_2.i;
    private j_2 d;
    private ab e;
    private ay f;
    private ap g;
    private h1 h;
    /**
     * Toggle set through a(boolean); it is false until then.
     */
    private boolean i;
    /**
     * True between a() and b(); together with h, it gates e().
     */
    private boolean j;
    /**
     * Maps a resource id to its registered style id, and a missing entry reads as -1.
     */
    private final SparseIntArray k = new SparseIntArray();

    // Adds the dot to the map once it is shown and has a location.
    private final void e() {
        if (this.h == null || !this.j) {
            return;
        }
        this.e.a().b(this.d);
    }

    public final void a(ab phoenixGoogleMap, ay contextManager, int i, com.google.android.libraries.navigation.internal.ev.h_2 clientRenderOpFactory, ap multiZoomStyleFactoryPhoenix) {
        this.e = l_2.b(phoenixGoogleMap, "phoenixGoogleMap");
        this.f = l_2.b(contextManager, "contextManager");
        this.g = l_2.b(multiZoomStyleFactoryPhoenix, "multiZoomStyleFactoryPhoenix");
        l_2.b(clientRenderOpFactory, "clientRenderOpFactory");
        // Builds the style for resource a directly through b(int), which also stores it in k.
        j_2 dot = clientRenderOpFactory.a(0.0d, 0.0d, 4, 0.0f, 1.0f, true, b(a), false, false, com.google.android.libraries.navigation.internal.ev.j_2.c, Integer.MAX_VALUE, 0);
        this.d = dot;
        m_2 update = dot.a();
        update.a(contextManager.g(c), com.google.android.libraries.navigation.internal.et.l_2.PIXEL);
        this.d.a(update);
        this.d.a(0.0f);
        // Clearing h and j makes e() wait again for both a() and a first location.
        this.h = null;
        this.j = false;
    }

    public final void b() {
        this.d.a(0.0f);
        // Removes the dot through a().c but keeps h, so the next a() re-adds it at once without
        // waiting for a new location.
        this.e.a().c(this.d);
        this.j = false;
    }

    public final void c() {
        l_2.b(this.d, "dot");
        this.d.f();
    }

    public final void d() {
        // Releases only styles already in k; -1 marks a resource that was never loaded.
        int style = this.k.get(a, -1);
        if (style != -1) {
            ap.a(this.e, style);
        }
        int style2 = this.k.get(b, -1);
        if (style2 != -1) {
            ap.a(this.e, style2);
        }
    }

    private final bc b(int resourceId) {
        Bitmap bitmap = this.f.e(resourceId);
        // A loaded bitmap is required before it is registered as a style and cached.
        l_2.c(bitmap != null, "Unable to load MyLocation resources.");
        int styleId = this.g.a(this.e, bitmap, Float.MAX_VALUE);
        this.k.put(resourceId, styleId);
        return this.e.d().a().a(styleId);
    }

    public final void a() {
        this.j = true;
        this.d.a(1.0f);
        e();
    }

    public final void a(h1 location) {
        // Trace: if a(h1) runs before a(), h is stored but e() returns because j is false, and the
        // later a() adds the dot. Later locations skip e() because h is no longer null.
        boolean firstLocation = this.h == null;
        this.h = location;
        m_2 update = this.d.a();
        update.a(l_2.b(location, "location"));
        if (this.i) {
            // Keeps the update's current float d and pairs it with the new location.
            update.a(update.d, location);
        }
        this.d.a(update);
        if (firstLocation) {
            e();
        }
    }

    public final void a(float f) {
        if (!this.i) {
            return;
        }
        m_2 update = this.d.a();
        // Replaces only the float and keeps the stored h1 in field a; this is ignored while the
        // toggle is off.
        update.a(f, update.a);
        this.d.a(update);
    }

    public final void a(boolean enabled) {
        l_2.b(this.f, "contextManager");
        l_2.b(this.e, "phoenixGoogleMap");
        // An unchanged value returns early, so no reset or style lookup happens.
        if (this.i == enabled) {
            return;
        }
        this.i = enabled;
        if (!enabled) {
            m_2 update = this.d.a();
            // Turning the toggle off sets the pair to 0 and a fresh h1.
            update.a(0.0f, new h1());
            this.d.a(update);
        }
        // Enabled selects resource b and disabled selects resource a.
        this.d.a(a(enabled ? b : a));
    }

    public final void a(bh<com.google.android.libraries.navigation.internal.et.k_2> handler) {
        l_2.b(handler, "my location handler");
        l_2.b(this.d, "dot");
        this.d.a(handler);
    }

    private final bc a(int resourceId) {
        // Example: the first a(true) finds no entry for b, so b(b) loads the bitmap and stores its
        // id; later toggles reuse that id.
        int style = this.k.get(resourceId, -1);
        if (style == -1) {
            return b(resourceId);
        }
        return this.e.d().a().a(style);
    }
}
