/*
 * Rpc that sends nothing: send ignores both the request and the listener and returns a newly built
 * br, so the listener is never called from here.
 */
package com.google.android.libraries.navigation.internal.noop;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.request.Request;
import com.google.android.libraries.navigation.internal.rpc.Rpc;
import com.google.android.libraries.navigation.internal.status.Listener;

final class NoopHandler implements Rpc {
    NoopHandler() {
    }

    @Override
    public final bb send(Request request, Listener listener) {
        return new br<>();
    }
}
