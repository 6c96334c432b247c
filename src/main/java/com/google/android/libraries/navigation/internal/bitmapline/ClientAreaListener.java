/*
 * Wraps a listener so that its attach and detach calls receive the owning client area instead of
 * the incoming event object. ClientArea builds one for each listener it registers and hands it to
 * its overlay.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.proto.bh;
import com.google.android.libraries.navigation.internal.proto.t;

/**
 * Listener that forwards its calls to the delegate with the client area as argument.
 */
final class ClientAreaListener implements bh {
    private final ClientArea area;
    private final bh delegate;

    ClientAreaListener(ClientArea canvas, bh listener) {
        area = canvas;
        delegate = listener;
    }

    private final void forwardAttach() {
        delegate.a(area);
    }

    private final void forwardDetach() {
        delegate.b(area);
    }

    @Override
    public final void a(Object obj) {
        // The argument must be a t, or the cast throws ClassCastException before the delegate is
        // called.
        t event = (t) obj;
        forwardAttach();
    }

    @Override
    public final void b(Object obj) {
        t event = (t) obj;
        forwardDetach();
    }
}
