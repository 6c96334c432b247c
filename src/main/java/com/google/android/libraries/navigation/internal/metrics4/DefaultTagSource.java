/*
 * Supplies the TagSource default: a single shared object whose getTags future is already complete
 * and holds TileDefaults.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

final class DefaultTagSource implements TagSource {
    public static final TagSource INSTANCE = new DefaultTagSource();

    @Override
    public final ListenableFuture getTags() {
        return Futures.immediateFuture(TileDefaults.INSTANCE);
    }

    /**
     * Private, so INSTANCE stays the only object.
     */
    private DefaultTagSource() {
    }
}
