/*
 * Runnable that counts down its CountDownLatch once per run, so a thread waiting on the latch
 * learns that the posted work has run.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.util.concurrent.CountDownLatch;

final class CountDownRunnable implements Runnable {
    private final CountDownLatch latch;

    private CountDownRunnable(CountDownLatch latch) {
        this.latch = latch;
    }

    static Runnable create(CountDownLatch latch) {
        return new CountDownRunnable(latch);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.latch.countDown();
    }
}
