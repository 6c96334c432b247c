/*
 * Scheduler listener that forwards each run to refreshRoute, which does nothing until the
 * controller is started.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

final class RerouteTask implements Runnable {

    private final RerouteController controller;

    RerouteTask(RerouteController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.refreshRoute();
    }
}
