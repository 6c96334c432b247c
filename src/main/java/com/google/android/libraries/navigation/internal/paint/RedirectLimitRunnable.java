/*
 * Tells a callback's listener that a request followed more redirects than allowed, as a
 * RESOURCE_EXHAUSTED failure carrying that message.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.status.ErrorCodes;
import com.google.android.libraries.navigation.internal.status.Failure;

final class RedirectLimitRunnable implements Runnable {
    private final ServerRpc.Callback callback;

    RedirectLimitRunnable(ServerRpc.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.listener.onResult(new Failure(ErrorCodes.RESOURCE_EXHAUSTED.withMessage("More redirects than allowed")));
    }
}
