/*
 * Runs DiskCache.trimIfNeeded on the background pool after each successful put, holding the
 * cache's lock while trimming.
 */
package com.google.android.libraries.navigation.internal.tts;

final class TrimRunnable implements Runnable {
    private final DiskCache cache;

    TrimRunnable(DiskCache diskCache) {
        this.cache = diskCache;
    }

    @Override
    public final void run() {
        this.cache.trimIfNeeded();
    }
}
