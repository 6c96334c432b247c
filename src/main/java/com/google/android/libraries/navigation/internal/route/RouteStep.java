/*
 * Holds an immutable route step: an index range, two flags and a supplier of its payload.
 * fromProto fills a RouteStepBuilder from an ap.d message, and build() copies the builder's fields
 * through the constructor. The payload is converted only when getPayload calls the supplier.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.route.aj;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;

public final class RouteStep {

    public final int startIndex;

    public final int endIndex;

    public final boolean flagged;

    public final boolean enabled;

    /**
     * getPayload returns null when a builder never set this supplier.
     */
    private final bt<ah<aj>> payloadSupplier;

    RouteStep(RouteStepBuilder routeStepBuilder) {
        this.startIndex = routeStepBuilder.startIndex;
        this.endIndex = routeStepBuilder.endIndex;
        this.flagged = routeStepBuilder.flagged;
        this.payloadSupplier = routeStepBuilder.payloadSupplier;
        this.enabled = routeStepBuilder.enabled;
    }

    // Returns null unless all three required fields are present.
    static RouteStep fromProto(final com.google.android.libraries.navigation.internal.adv.ap.d stepProto) {
        boolean hasAllFields = true;
        // Bits 1, 2 and 4 of a must all be set; missing any one of them returns null.
        if (!((stepProto.a & 2) != 0) || !((stepProto.a & 1) != 0) || !((stepProto.a & 4) != 0)) {
            hasAllFields = false;
        }
        if (hasAllFields) {
            RouteStepBuilder routeStepBuilder = new RouteStepBuilder();
            // The lambda runs only when the supplier's a() is called, reading d_4 at that time and
            // using the default instance when it is null.
            routeStepBuilder.payloadSupplier = bw.a(() -> {
                com.google.android.libraries.navigation.internal.adv.ap.c message = stepProto.d_4;
                if (message == null) {
                    message = com.google.android.libraries.navigation.internal.adv.ap.c.e;
                }
                return ah.c(aj.a(message));
            });
            // startIndex comes from c and endIndex from b.
            routeStepBuilder.startIndex = stepProto.c;
            routeStepBuilder.endIndex = stepProto.b;
            routeStepBuilder.flagged = stepProto.e;
            routeStepBuilder.enabled = stepProto.f;
            return routeStepBuilder.build();
        }
        return null;
    }

    public final boolean isUnbounded() {
        return this.startIndex == Integer.MAX_VALUE;
    }

    public final aj getPayload() {
        bt<ah<aj>> supplier = this.payloadSupplier;
        if (supplier == null) {
            return null;
        }
        return supplier.a().c();
    }
}
