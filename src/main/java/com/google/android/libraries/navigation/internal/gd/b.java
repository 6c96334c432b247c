/*
 * Builds the navigation graphics components once, in the constructor, from the es.b dependency set
 * and the er.a app component, and hands back the same instances from its four accessors. Many
 * inputs are passed not as values but wrapped in mv.a around bw.a(...) results or around this
 * package's small provider classes, so the components receive them through a() calls instead of as
 * fixed values. The layer object z is built inside a supplier that reads the renderer field b_4
 * when it runs, which is why b_4 is assigned before that supplier is created and handed to ah.
 */
package com.google.android.libraries.navigation.internal.gd;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.stroke.t;
import com.google.android.libraries.navigation.internal.tiles.ah;
import com.google.android.libraries.navigation.internal.tiles.bb;
import com.google.android.libraries.navigation.internal.tiles.z;
import com.google.android.libraries.navigation.internal.ge.c;
import com.google.android.libraries.navigation.internal.gf.f_2;
import com.google.android.libraries.navigation.internal.zt.bw;

public final class b implements com.google.android.libraries.navigation.internal.gb.a {
    /**
     * Plain object whose only meaningful property is its identity; the same instance goes to ah
     * and is returned by am().
     */
    private final Object a_5;
    private final f_2 b_4;
    private final t c_3;
    private final bb d_4;

    // Wires the renderer, the session component and bb from the given dependencies.
    public b(com.google.android.libraries.navigation.internal.es.b config, com.google.android.libraries.navigation.internal.er.a appComponent) {
        // Computed once and captured as a primitive by both the layer supplier and ah, so later
        // changes behind p(), b() or R() do not change what these components see.
        boolean enabled = com.google.android.libraries.navigation.internal.aa.b.a(config.p(), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.b())), config.R());
        this.a_5 = new Object();
        final Object promotions = c.a_5;

        final Context context = config.p();
        final com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> requestHandler = config.w();
        final com.google.android.libraries.navigation.internal.tj.a clock = config.x();
        final com.google.android.libraries.navigation.internal.mv.a lazyMlData = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.U()));
        // A provider, not a value: Q() is read again on each a() call.
        final com.google.android.libraries.navigation.internal.agp.a configProvider = a.a(config);
        final bf primaryExecutor = config.K();
        final bf sharedExecutor = config.G();
        // d.a wraps config in a supplier that calls V() on each a(), so V() is not called here.
        final com.google.android.libraries.navigation.internal.mv.a lazyValue = com.google.android.libraries.navigation.internal.mv.a.a(d.a(config));
        final com.google.android.libraries.navigation.internal.mv.a lazyClient = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.P()));
        final com.google.android.libraries.navigation.internal.mv.a lazyAppState = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(appComponent.d()));
        final c.a rendererConfig = new c.a();
        final com.google.android.libraries.navigation.internal.mv.a lazySettings = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.R()));
        final com.google.android.libraries.navigation.internal.mv.a lazyAuxiliaryData = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.af()));
        final com.google.android.libraries.navigation.internal.mv.a lazyOverlayData = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.ah()));
        final com.google.android.libraries.navigation.internal.mv.a lazyStyleData = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.W()));
        // The renderer component c receives every input above in this positional order; the
        // anonymous provider reads R()'s od.g_2.r entry on each call instead of once at
        // construction.
        this.b_4 = new c(context, requestHandler, clock, lazyMlData, configProvider, primaryExecutor, sharedExecutor, lazyValue, lazyClient, lazyAppState, rendererConfig, new com.google.android.libraries.navigation.internal.agp.a() {
            @Override
            public final Object a() {
                return config.R().a(com.google.android.libraries.navigation.internal.od.g_2.r, "");
            }
        }, lazySettings, lazyAuxiliaryData, lazyOverlayData, lazyStyleData);
        // The supplier reads this.b_4, assigned just above, so z receives the renderer component
        // built here rather than null.
        com.google.android.libraries.navigation.internal.mv.a lazyLayer = com.google.android.libraries.navigation.internal.mv.a.a(() -> {
            Object layerPromotions = z.a_5;
            com.google.android.libraries.navigation.internal.tj.a layerClock = config.x();
            Context layerContext = config.p();
            com.google.android.libraries.navigation.internal.mv.a lazyRenderer = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(b_4));
            com.google.android.libraries.navigation.internal.mv.a lazyLayerValue = com.google.android.libraries.navigation.internal.mv.a.a(i_2.a(config));
            com.google.android.libraries.navigation.internal.mv.a lazyLayerClient = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.P()));
            bf layerExecutor = config.G();
            com.google.android.libraries.navigation.internal.mv.a lazyLayerAppState = com.google.android.libraries.navigation.internal.mv.a.a(bw.a(appComponent.d()));
            hx.a options = config.ae().r;
            // A null ae().r is replaced by the default hx.a.f, so z never receives null options.
            if (options == null) {
                options = hx.a.f;
            }
            return new z(layerClock, layerContext, lazyRenderer, lazyLayerValue, lazyLayerClient, layerExecutor, lazyLayerAppState, options, enabled);
        });
        Object sessionPromotions = ah.a_5;
        // ah gets the same a_5 instance that am() returns, plus lazyLayer, so z is created through
        // that supplier and not in this constructor.
        this.c_3 = new ah(this.a_5, config.t(), e_2.a(config), com.google.android.libraries.navigation.internal.mv.a.a(h_2.a(config)), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.P())), config.G(), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.R())), lazyLayer, enabled);
        // bb is built eagerly from the raw dependencies; only v(), R() and S() are wrapped in
        // mv.a, the rest are passed exactly as returned.
        this.d_4 = new bb(config.o(), config.p(), appComponent.i(), appComponent.d(), config.X(), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.v())), config.U(), config.P(), g_2.a(config), config.t(), config.x(), config.J(), config.G(), appComponent.l(), appComponent.n(), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.R())), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(config.S())), appComponent.f(), config.aa(), config.ag(), config.ae(), config.Z(), config.ab());
    }

    /**
     * Each accessor returns the instance built in the constructor, so repeated calls share one
     * component.
     */
    @Override
    public final f_2 aj() {
        return this.b_4;
    }

    @Override
    public final t ak() {
        return this.c_3;
    }

    @Override
    public final bb al() {
        return this.d_4;
    }

    @Override
    public final Object am() {
        return this.a_5;
    }
}
