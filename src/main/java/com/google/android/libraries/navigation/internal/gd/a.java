/*
 * Adapts the es.b dependency set into an agp.a provider that b passes to the renderer component c;
 * each a() call goes back to Q() on the source, so no value is captured when the provider is made.
 */
package com.google.android.libraries.navigation.internal.gd;

// Provider that reads Q() from the dependency set on each call.
final class a implements com.google.android.libraries.navigation.internal.agp.a {
    private final com.google.android.libraries.navigation.internal.es.b a;

    private a(com.google.android.libraries.navigation.internal.es.b source) {
        this.a = source;
    }

    static com.google.android.libraries.navigation.internal.agp.a a(com.google.android.libraries.navigation.internal.es.b provider) {
        return new a(provider);
    }

    @Override
    public final Object a() {
        return this.a.Q();
    }
}
