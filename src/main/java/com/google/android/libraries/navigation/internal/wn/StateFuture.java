/*
 * Presents a supplier's value both as a current value and as a listenable future. The inner future
 * gets the supplier's value when a source is given, through the constructor or setSource.
 * asListenable swaps a done future for a new one fed with the source's current value, and refresh
 * hands change notification to the base class.
 */
package com.google.android.libraries.navigation.internal.wn;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

public final class StateFuture<V> extends ListenableValueBase<V> implements ListenableValue<V> {
    private bt<V> source;
    private br<V> future;

    /**
     * No source yet, so the future gets no value until setSource is called.
     */
    StateFuture() {
        this.future = new br();
    }

    StateFuture(bt<V> source) {
        this.source = source;
        br<V> future = new br();
        this.future = future;
        future.a((V) source.a());
    }

    final synchronized void setSource(bt<V> supplier) {
        this.source = supplier;
        this.future.a((V) supplier.a());
    }

    @Override
    public final synchronized bb<V> asListenable() {
        // A done future is swapped for a new one holding the source's present value, so later
        // callers do not get the earlier value. A future that is not yet done is used as is.
        if (this.future.isDone()) {
            this.future = new br();
            this.future.a((V) this.source.a());
        }
        return ao.a(this.future);
    }

    @Override
    public final synchronized boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final synchronized V getValue() {
        // Before any source is set there is nothing to read, so null is returned.
        if (this.source == null) {
            return null;
        }
        return this.source.a();
    }

    public final void refresh() {
        // The lock covers only the source check and is released before notifyListeners runs.
        synchronized (this) {
            ak.b(this.source != null);
        }
        notifyListeners();
    }
}
