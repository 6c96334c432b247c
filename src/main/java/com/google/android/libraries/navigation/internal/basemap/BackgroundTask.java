/*
 * Adapts a j_2 object to Runnable: the static of() wraps it, since the constructor is private, and
 * each run() call forwards to the wrapped object's b() method.
 */
package com.google.android.libraries.navigation.internal.basemap;

final class BackgroundTask implements Runnable {
    private final com.google.android.libraries.navigation.internal.nf.j_2 task;

    private BackgroundTask(com.google.android.libraries.navigation.internal.nf.j_2 task) {
        this.task = task;
    }

    static Runnable of(com.google.android.libraries.navigation.internal.nf.j_2 task) {
        return new BackgroundTask(task);
    }

    @Override
    public final void run() {
        task.b();
    }
}
