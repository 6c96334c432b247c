/*
 * Runnable that finishes a pending broadcast result. MetricsReceiver attaches it to the combined
 * transmission future, so the broadcast held open by goAsync ends once the transmissions complete.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import android.content.BroadcastReceiver;

final class PendingFinisher implements Runnable {
    private final BroadcastReceiver.PendingResult result;

    private PendingFinisher(BroadcastReceiver.PendingResult result) {
        this.result = result;
    }

    static Runnable create(BroadcastReceiver.PendingResult result) {
        return new PendingFinisher(result);
    }

    @Override
    public final void run() {
        this.result.finish();
    }
}
