/*
 * Builds the my-location map markers by passing fields from a location update to the shared
 * factory a, tagged with an e_2 kind such as BLUE_DOT or ACCURACY_CIRCLE_FILL. Each method is a
 * single stateless delegation, so calls can come in any order.
 */
package com.google.android.libraries.navigation.internal.hr;

import com.google.android.apps.gmm.renderer.r0;

public final class s {
    public final ai a;

    public s(ai markerFactory) {
        this.a = markerFactory;
    }

    /**
     * The dot and stale-dot markers each take a pair of fields from the update, while the shadow
     * takes one field plus a fixed label.
     */
    final k_2 a(com.google.android.libraries.navigation.internal.ht.c locationUpdate) {
        return this.a.a(locationUpdate.k, locationUpdate.l, e_2.BLUE_DOT);
    }

    final k_2 b(com.google.android.libraries.navigation.internal.ht.c locationUpdate) {
        return this.a.a(locationUpdate.m, locationUpdate.n, e_2.STALE_DOT);
    }

    final k_2 c(com.google.android.libraries.navigation.internal.ht.c locationUpdate) {
        return this.a.a(locationUpdate.p, "Throbbing effect under the blue dot", e_2.BLUE_DOT_SHADOW);
    }

    /**
     * Fill and outline differ only in the boolean flag and the e_2 tag, and both use the same r0
     * layer constant.
     */
    public final ao d(com.google.android.libraries.navigation.internal.ht.c locationUpdate) {
        return this.a.a(locationUpdate.q, false, r0.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, e_2.ACCURACY_CIRCLE_FILL);
    }

    public final ao e(com.google.android.libraries.navigation.internal.ht.c locationUpdate) {
        return this.a.a(locationUpdate.r, true, r0.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, e_2.ACCURACY_CIRCLE_OUTLINE);
    }

    /**
     * The picker and pulsating dot need no location update; the pulsating dot passes the constant
     * hn.d.o first.
     */
    final k_2 a() {
        return this.a.a("MyLocation dot picker", e_2.BLUE_DOT_PICKER);
    }

    final k_2 b() {
        return this.a.a(com.google.android.libraries.navigation.internal.hn.d.o, "Pulsating Dot", e_2.BLUE_DOT_PULSATING);
    }

    /**
     * The factory gets the int before the label, the reverse of this method's parameter order.
     */
    final k_2 a(String str, int i) {
        return this.a.a(i, str, e_2.DIRECTION_POINTER);
    }
}
