/*
 * Supplies no prefetch items: its single method returns null on every call, so callers see an
 * empty source.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bs;

final class NullPrefetchSource implements bs {
    NullPrefetchSource() {
    }

    @Override
    public final bp a() {
        return null;
    }
}
