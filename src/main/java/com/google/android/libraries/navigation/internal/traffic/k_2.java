/*
 * Runnable that calls c() on the wrapped c when run; h_2 posts it to the UI thread on activation.
 */
package com.google.android.libraries.navigation.internal.traffic;

final class k_2 implements Runnable {
    private final c a;

    private k_2(c target) {
        this.a = target;
    }

    static Runnable a(c target) {
        return new k_2(target);
    }

    @Override
    public final void run() {
        this.a.c();
    }
}
