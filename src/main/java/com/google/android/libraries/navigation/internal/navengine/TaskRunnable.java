/*
 * Defers paramsFetchRequest.b() until run(), calling it again on every run; the constructor is
 * private, so instances come only from wrap, which NavigationModule.createTask uses when no
 * session source is set.
 */
package com.google.android.libraries.navigation.internal.navengine;

final class TaskRunnable implements Runnable {
    private final com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest;

    private TaskRunnable(com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest) {
        this.paramsFetchRequest = paramsFetchRequest;
    }

    static Runnable wrap(com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest) {
        return new TaskRunnable(paramsFetchRequest);
    }

    @Override
    public final void run() {
        this.paramsFetchRequest.b();
    }
}
