/*
 * Records an executor for each registered object in a hash map guarded by this object's lock.
 * Registering the same object again replaces its executor.
 */
package com.google.android.libraries.navigation.internal.wo;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry<T> {
    private final HashMap<T, Executor> executors;

    public ListenerRegistry() {
        this.executors = new HashMap<>();
        new WeakHashMap<>();
    }

    public synchronized void register(T t, Executor executor) {
        this.executors.put(t, executor);
    }
}
