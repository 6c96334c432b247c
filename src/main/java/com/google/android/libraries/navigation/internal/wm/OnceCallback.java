/*
 * Wraps a two-method callback so that at most one call ever reaches the delegate. Both a(result)
 * and a(Throwable) take the delegate with getAndSet(null), so whichever runs first, on any thread,
 * forwards its argument, and every later call finds null and does nothing. reset drops the
 * delegate without forwarding anything.
 */
package com.google.android.libraries.navigation.internal.wm;

import com.google.android.libraries.navigation.internal.aax.ap;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceCallback<T> implements ap<T> {
    private final AtomicReference<ap<T>> callback;

    public OnceCallback(ap<T> delegate) {
        AtomicReference<ap<T>> atomicReference = new AtomicReference<>();
        this.callback = atomicReference;
        atomicReference.set(delegate);
    }

    @Override
    public final void a(T result) {
        // The atomic swap makes two racing calls forward exactly once between them.
        ap<T> andSet = this.callback.getAndSet(null);
        if (andSet != null) {
            andSet.a(result);
        }
    }

    @Override
    public final void a(Throwable th) {
        ap<T> andSet = this.callback.getAndSet(null);
        if (andSet != null) {
            andSet.a(th);
        }
    }

    public final void reset() {
        this.callback.set(null);
    }
}
