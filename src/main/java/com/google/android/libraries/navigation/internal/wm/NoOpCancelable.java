/*
 * Shared cancelable whose cancel does nothing, yet which reports itself as cancelled.
 */
package com.google.android.libraries.navigation.internal.wm;

public final class NoOpCancelable implements Cancelable {
    public static final NoOpCancelable INSTANCE = new NoOpCancelable();

    private NoOpCancelable() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean isCancelled() {
        // Reports true even though cancel() changes no state.
        return true;
    }
}
