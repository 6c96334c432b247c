/*
 * Runs DiskCache.scanDirectory off the calling thread. DiskCache.create submits it to the
 * background pool.
 */
package com.google.android.libraries.navigation.internal.tts;

final class ScanRunnable implements Runnable {
    private final DiskCache cache;

    ScanRunnable(DiskCache diskCache) {
        this.cache = diskCache;
    }

    @Override
    public final void run() {
        this.cache.scanDirectory();
    }
}
