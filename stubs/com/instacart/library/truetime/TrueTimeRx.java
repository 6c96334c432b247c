// Stand-in for TrueTime's Rx client (not served). No NTP host is reached from here: this
// machine's clock answers for the host named. The Single emits {time, device uptime} in
// milliseconds and marks TrueTime as initialized.
package com.instacart.library.truetime;

import android.os.SystemClock;

import io.reactivex.Single;

public class TrueTimeRx {

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public Single<long[]> initializeRx(String ntpPoolAddress) {
        return Single.fromCallable(() -> {
            TrueTime.syncedTime = System.currentTimeMillis();
            TrueTime.syncedUptime = SystemClock.elapsedRealtime();
            TrueTime.initialized = true;
            return new long[] {TrueTime.syncedTime, TrueTime.syncedUptime};
        });
    }
}
