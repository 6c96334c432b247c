/*
 * Runnable that calls a() on an op.a instance. ClientArea.scheduleUpdate gives one to the overlay,
 * and it shares that op.a instance with the RedrawTask given to the style source.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

/**
 * Runnable that calls {@code a()} on the wrapped instance.
 */
final class LayoutTask implements Runnable {
    private final com.google.android.libraries.navigation.internal.op.a target;

    private LayoutTask(com.google.android.libraries.navigation.internal.op.a assets) {
        target = assets;
    }

    /**
     * The constructor is private, so tasks are made only through this factory.
     */
    static Runnable create(com.google.android.libraries.navigation.internal.op.a assets) {
        return new LayoutTask(assets);
    }

    @Override
    public final void run() {
        target.a();
    }
}
