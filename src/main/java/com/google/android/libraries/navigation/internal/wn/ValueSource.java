/*
 * Builds a state future over a caller's supplier, which feeds the future at construction.
 * setSource swaps in another supplier.
 */
package com.google.android.libraries.navigation.internal.wn;

import com.google.android.libraries.navigation.internal.zt.bt;

public final class ValueSource<V> {
    public final StateFuture<V> future;

    public ValueSource(bt<V> supplier) {
        this.future = new StateFuture<>(supplier);
    }

    public final void setSource(bt<V> supplier) {
        this.future.setSource(supplier);
    }
}
