/*
 * Adapts the es.b dependency set into an agp.a provider that b passes to bb; Q() is called only
 * when a() is, never when the provider is made.
 */
package com.google.android.libraries.navigation.internal.gd;

// Provider that reads Q() from the dependency set on each call.
final class g_2 implements com.google.android.libraries.navigation.internal.agp.a {
    private final com.google.android.libraries.navigation.internal.es.b a;

    private g_2(com.google.android.libraries.navigation.internal.es.b source) {
        this.a = source;
    }

    static com.google.android.libraries.navigation.internal.agp.a a(com.google.android.libraries.navigation.internal.es.b provider) {
        return new g_2(provider);
    }

    @Override
    public final Object a() {
        return this.a.Q();
    }
}
