/*
 * Delivers a converted response to a callback's listener and then calls finish() on the callback's
 * owner.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.response.ResponseConverter;

final class ResponseRunnable implements Runnable {
    private final ServerRpc.Callback callback;
    private final org.chromium.net.d response;

    ResponseRunnable(ServerRpc.Callback callback, org.chromium.net.d response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        this.callback.listener.onResult(ResponseConverter.convert(this.response));
        // Runs after onResult, so the listener has the result before the owner is finished.
        this.callback.owner.finish();
    }
}
