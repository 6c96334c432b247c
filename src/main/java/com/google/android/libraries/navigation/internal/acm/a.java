/*
 * Builds one map overlay with a style of its own, then moves it and sets its float value, which is
 * 0 after setup and in b() and 1 in a(). Setup must run first: it stores the map, context and
 * style factory, builds the style, and adds the overlay to the map. The private style builder
 * reads those three fields and saves the registered style id in g, which c() later passes to ap.a
 * with the map. a(h1, float) reads the overlay's current update, changes it, and writes it back.
 */
package com.google.android.libraries.navigation.internal.acm;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.gms.maps.i_2;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.camera.ay;
import com.google.android.libraries.navigation.internal.mapview.ap;
import com.google.android.libraries.navigation.internal.mapview.e_2;
import com.google.android.libraries.navigation.internal.adm.ct;
import com.google.android.libraries.navigation.internal.proto.ab;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.proto.j_2;
import com.google.android.libraries.navigation.internal.proto.m_2;
import com.google.android.libraries.navigation.internal.ev.h_2;

public final class a {
    private static final int a = i_2.a;
    private static final int b = i_2.b;
    private j_2 c;
    private ab d;
    private ay e;
    private ap f;
    /**
     * Stays -1 until setup registers the style, so calling c() before setup passes -1 to ap.a.
     */
    private int g = -1;

    public final void a(ab phoenixGoogleMap, ay contextManager, int i, h_2 clientRenderOpFactory, e_2 conversionUtilsPhoenix, ap multiZoomStyleFactoryPhoenix) {
        l_2.b(phoenixGoogleMap, "phoenixGoogleMap");
        l_2.b(contextManager, "contextManager");
        l_2.b(clientRenderOpFactory, "clientRenderOpFactory");
        l_2.b(conversionUtilsPhoenix, "conversionUtilsPhoenix");
        l_2.b(multiZoomStyleFactoryPhoenix, "multiZoomStyleFactoryPhoenix");
        // These three fields must be set before the factory call below, because a(e_2) reads e, f
        // and d while building the style.
        this.d = l_2.b(phoenixGoogleMap, "phoenixGoogleMap");
        this.e = l_2.b(contextManager, "contextManager");
        this.f = l_2.b(multiZoomStyleFactoryPhoenix, "multiZoomStyleFactoryPhoenix");
        // The style argument is built before the factory runs, and building it also sets g. The
        // overlay starts at 0,0 and gets 2147483646, one below the Integer.MAX_VALUE that b.java
        // passes for its dot.
        j_2 overlay = clientRenderOpFactory.a(0.0d, 0.0d, 100, 0.0f, 1.0f, true, a(conversionUtilsPhoenix), false, true, com.google.android.libraries.navigation.internal.ev.j_2.c, 2147483646, 0);
        this.c = overlay;
        overlay.a(0.0f);
        // Adds the overlay with the same a().b call that b.java uses to put its dot on the map.
        phoenixGoogleMap.a().b(this.c);
    }

    public final void b() {
        this.c.a(0.0f);
    }

    public final void c() {
        ap.a(this.d, this.g);
    }

    public final void a() {
        this.c.a(1.0f);
    }

    public final void a(h1 point, float f) {
        l_2.b(point, "point");
        m_2 update = this.c.a();
        update.a(point);
        // Pairs f with the value that h1.b derives from the point's h0, after the point itself has
        // been set.
        update.a(f, h1.b(point.h0));
        this.c.a(update);
    }

    private final bc a(e_2 conversionUtilsPhoenix) {
        ct.a builder = (ct.a) ct.l.s();
        int resolved = this.e.b(b);
        // Before each write to the message in b_4, this check calls p() and clears c_3 if c_3 is
        // set.
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((ct) builder.b_4).a |= 1;
        ((ct) builder.b_4).b = resolved;
        // Quantizes a base of 2.0 using the context's c() value. Bit 4 of a is set with field d,
        // just as bit 1 was set with field b.
        int quantized = e_2.a(2.0f, this.e.c());
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ct message = (ct) builder.b_4;
        message.a |= 4;
        message.d = quantized;
        // Registers the builder with the value resolved for a, using Float.MAX_VALUE as the last
        // argument; the returned id is kept in g for c().
        int styleId = this.f.a(this.d, builder, this.e.b(a), Float.MAX_VALUE);
        this.g = styleId;
        return this.d.d().a().a(this.g);
    }
}
