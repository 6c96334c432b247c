/*
 * Builds a new, empty BitmapCache on every call to a, sharing nothing between results.
 */
package com.google.android.libraries.navigation.internal.resourcecache;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class BitmapCacheFactory implements f_2 {
    @Override
    public final Object a() {
        return new BitmapCache();
    }
}
