/*
 * Holds an initially empty HashMap from af keys to lists of weak bitmap references, so listed
 * bitmaps can still be collected. The map has no locking of its own.
 */
package com.google.android.libraries.navigation.internal.resourcecache;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.codes.af;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapCache {
    private static final com.google.android.libraries.navigation.internal.zx.b logger;
    private final Map<af, List<WeakReference<Bitmap>>> bitmaps;

    static {
        logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/mk/b");
    }

    public BitmapCache() {
        this.bitmaps = new HashMap<>();
    }
}
