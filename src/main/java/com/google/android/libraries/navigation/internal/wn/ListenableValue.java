/*
 * Read side of an observable value: callers register change listeners with executors, read the
 * current value, check whether it is done, or get it as a listenable future.
 */
package com.google.android.libraries.navigation.internal.wn;

import com.google.android.libraries.navigation.internal.aax.bb;

import java.util.concurrent.Executor;

public interface ListenableValue<V> {
    void addFirstListener(ValueListener<V> valueListener);

    void addFirstListener(ValueListener<V> valueListener, Executor executor);

    bb<V> asListenable();

    void addListener(ValueListener<V> valueListener, Executor executor);

    boolean isDone();

    V getValue();
}
