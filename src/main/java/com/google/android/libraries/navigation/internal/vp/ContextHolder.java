/*
 * Keeps the given Android context together with a ResourceCache, which is built from that same
 * context when the holder is constructed.
 */
package com.google.android.libraries.navigation.internal.vp;

import android.content.Context;

import com.google.android.libraries.navigation.internal.rq.ResourceCache;

final class ContextHolder implements Session.Listener {
    private final Context context;
    private ResourceCache resourceCache;

    ContextHolder(Context context) {
        this.context = context;
        this.resourceCache = new ResourceCache(context);
    }
}
