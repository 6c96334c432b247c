/*
 * Carries one button choice from a k_2 card back into that card's d_4. a(sendToHud) reads the
 * reroute type from the card's b_4.a.b, falling back to REROUTE_TYPE_BETTER_ETA when the lookup
 * yields null. It then builds a vd.d from the stored newRoute flag, sendToHud and that type, and
 * passes it to d_4.a.
 */
package com.google.android.libraries.navigation.internal.jq;

final class j_2 implements g_2 {
    private final k_2 b;
    private final boolean a;

    j_2(k_2 card, boolean newRoute) {
        this.b = card;
        this.a = newRoute;
    }

    @Override
    public final void a(boolean sendToHud) {
        com.google.android.libraries.navigation.internal.aec.l_2 rerouteType = com.google.android.libraries.navigation.internal.aec.l_2.a(this.b.b_4.a.b);
        if (rerouteType == null) {
            rerouteType = com.google.android.libraries.navigation.internal.aec.l_2.REROUTE_TYPE_BETTER_ETA;
        }
        com.google.android.libraries.navigation.internal.vd.d selection = new com.google.android.libraries.navigation.internal.vd.d(this.a, sendToHud, rerouteType);
        this.b.d_4.a(selection);
    }
}
