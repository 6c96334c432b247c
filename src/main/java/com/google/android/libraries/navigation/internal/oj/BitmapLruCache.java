/*
 * LRU cache of Bitmap values registered with a MemoryMonitor, whose per-entry cost is whatever
 * sizeOf below returns for each Bitmap.
 */
package com.google.android.libraries.navigation.internal.oj;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.memorypressure.MemoryLruCache;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;

final class BitmapLruCache extends MemoryLruCache {
    BitmapLruCache(int maxSize, MemoryLruCache.Kind kind, MemoryMonitor monitor) {
        // The given size is ignored; the maximum size is always 1024000.
        super(1024000, kind, monitor);
    }

    /**
     * Casts every value to Bitmap, so a value of any other type throws ClassCastException here.
     */
    @Override
    public final int sizeOf(Object obj) {
        return androidx.core.a.a.a((Bitmap) obj);
    }
}
