/*
 * Holds a settable value and publishes it through a state future whose source is a box holding the
 * latest value. Each set first writes the box, creating it and attaching it as the future's source
 * on the first set, then refreshes the future. setValueIfChanged refreshes only when the new value
 * differs by equals from the last one published.
 */
package com.google.android.libraries.navigation.internal.wn;

public final class MutableValue<V> {
    public final StateFuture<V> future;
    private V value;
    private ValueBox<V> latest;

    public MutableValue() {
        this.value = null;
        StateFuture<V> future = new StateFuture<>();
        this.future = future;
    }

    public MutableValue(V v) {
        this.value = null;
        ValueBox<V> valueBox = new ValueBox<>(v);
        this.latest = valueBox;
        this.future = new StateFuture<>(valueBox);
        this.value = v;
    }

    /**
     * The no-arg constructor leaves the box null, so the first set creates it and calls setSource,
     * and later sets only overwrite it.
     */
    private synchronized void dispatch(V v) {
        ValueBox<V> valueBox = this.latest;
        if (valueBox != null) {
            valueBox.set(v);
        } else {
            this.latest = new ValueBox<>(v);
            this.future.setSource(this.latest);
        }
    }

    public synchronized void setValue(V v) {
        dispatch(v);
        this.future.refresh();
        this.value = v;
    }

    public synchronized void setValueIfChanged(V v) {
        dispatch(v);
        // Null differs from any non-null value. With the no-arg constructor,
        // setValueIfChanged(null) creates the box but refreshes nothing.
        if ((v == null && this.value != null) || (v != null && !v.equals(this.value))) {
            this.future.refresh();
            this.value = v;
        }
    }
}
