/*
 * Runnable that calls a() on an op.a instance. ClientArea.scheduleUpdate gives one to the style
 * source, and it shares that op.a instance with the LayoutTask given to the overlay.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

/**
 * Runnable that calls {@code a()} on the wrapped instance.
 */
final class RedrawTask implements Runnable {
    private final com.google.android.libraries.navigation.internal.op.a target;

    private RedrawTask(com.google.android.libraries.navigation.internal.op.a callable) {
        target = callable;
    }

    /**
     * The constructor is private, so tasks are made only through this factory.
     */
    static Runnable create(com.google.android.libraries.navigation.internal.op.a callable) {
        return new RedrawTask(callable);
    }

    @Override
    public final void run() {
        target.a();
    }
}
