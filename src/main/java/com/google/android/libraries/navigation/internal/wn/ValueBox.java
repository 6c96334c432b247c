/*
 * Supplier over a single mutable value. Its reads and writes are synchronized, and a() returns
 * whatever set last stored, or the constructor's value.
 */
package com.google.android.libraries.navigation.internal.wn;

import com.google.android.libraries.navigation.internal.zt.bt;

final class ValueBox<V> implements bt<V> {
    private V value;

    public ValueBox(V v) {
        this.value = v;
    }

    public synchronized void set(V v) {
        this.value = v;
    }

    @Override
    public synchronized V a() {
        return this.value;
    }
}
