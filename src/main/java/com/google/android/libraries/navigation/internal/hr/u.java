/*
 * Builds and restyles the navigation chevron and blue-dot markers through factory b, using layer
 * style a. Since a is public and not final, replacing it changes the result of every later call.
 */
package com.google.android.libraries.navigation.internal.hr;

public final class u {
    public af a;
    public final ai b;

    public u(af layerStyle, ai markerFactory) {
        this.a = layerStyle;
        this.b = markerFactory;
    }

    /**
     * The params are resolved against the current style before the factory sees them.
     */
    final r a(t chevronParams) {
        return this.b.a(chevronParams.a(this.a), chevronParams.l, chevronParams.m, chevronParams);
    }

    final k_2 a() {
        return this.b.a("Custom chevron picker", e_2.NAV_CHEVRON);
    }

    /**
     * A null layer is skipped; otherwise its f field is evaluated again against the current style
     * and passed back to the factory.
     */
    final void a(r controlledLayer) {
        if (controlledLayer != null) {
            ai markerFactory = this.b;
            markerFactory.a(controlledLayer, controlledLayer.f.a(this.a));
        }
    }

    final void a(i_2 blueDotMarker) {
        this.b.a(this.a.h, this.a.e, this.a.g, af.a(), af.b(), blueDotMarker);
    }

    final void a(String str, i_2 blueDotMarker) {
        this.b.a(str, this.a.d_4, this.a.e, this.a.f, blueDotMarker);
    }
}
