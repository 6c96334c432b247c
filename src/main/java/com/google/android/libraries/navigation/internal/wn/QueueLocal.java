/*
 * Gives each thread its own callback queue, created empty on first use.
 */
package com.google.android.libraries.navigation.internal.wn;

final class QueueLocal<T> extends ThreadLocal<CallbackQueue<T>> {
    @Override protected CallbackQueue<T> initialValue() {
        return new CallbackQueue<>();
    }
}
