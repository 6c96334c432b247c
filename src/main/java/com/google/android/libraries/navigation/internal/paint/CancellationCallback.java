/*
 * Callback tied to one request: when the watched work fails with a CancellationException it calls
 * a() on that request, and it ignores any other failure and every success.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.aax.ap;

import java.util.concurrent.CancellationException;

final class CancellationCallback implements ap {
    private final org.chromium.net.p request;

    CancellationCallback(org.chromium.net.p request) {
        this.request = request;
    }

    @Override
    public final void a(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            this.request.a();
        }
    }

    @Override
    public final void a(Object result) {
    }
}
