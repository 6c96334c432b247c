/*
 * Adapts a p to fj.a; the private constructor leaves create as the only way in, and a() forwards
 * straight to the delegate.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.markers.p;

final class CallbackAdapter implements fj.a {
    private final p delegate;

    private CallbackAdapter(p delegate) {
        this.delegate = delegate;
    }

    static fj.a create(p runner) {
        return new CallbackAdapter(runner);
    }

    @Override
    public final void a() {
        delegate.a();
    }
}
