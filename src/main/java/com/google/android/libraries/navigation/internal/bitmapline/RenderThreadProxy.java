/*
 * Forwards Runnable scheduling calls, plus two calls that take no task, to the renderer obtained
 * from the provider, fetching it again on each call. a(Runnable), b, c and flush hold this
 * object's lock while forwarding, while d and a() do not, so only the locked calls are serialized
 * against one another.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.markers.p;

public final class RenderThreadProxy implements p {

    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.apps.gmm.renderer.j_2> renderer;

    public RenderThreadProxy(com.google.android.libraries.navigation.internal.afr.a<com.google.android.apps.gmm.renderer.j_2> renderer) {
        this.renderer = renderer;
    }

    @Override
    public final synchronized void a(Runnable runnable) {
        this.renderer.a().k(runnable);
    }

    @Override
    public final synchronized void b(Runnable runnable) {
        this.renderer.a().n(runnable);
    }

    @Override
    public final synchronized void c(Runnable runnable) {
        this.renderer.a().q(runnable);
    }

    @Override
    public final void d(Runnable runnable) {
        this.renderer.a().h(runnable);
    }

    @Override
    public final void a() {
        this.renderer.a().k();
    }

    public final synchronized void flush() {
        this.renderer.a().m();
    }
}
