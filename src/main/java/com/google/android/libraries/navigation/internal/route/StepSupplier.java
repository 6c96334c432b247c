/*
 * Defers the conversion of one ap.d message: each a() call runs RouteStep.fromProto anew and wraps
 * its result with ah.c, a result that is null when a required bit is missing.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;

final class StepSupplier implements bt {

    private final com.google.android.libraries.navigation.internal.adv.ap.d stepProto;

    @Override
    public final Object a() {
        return ah.c(RouteStep.fromProto(this.stepProto));
    }

    StepSupplier(com.google.android.libraries.navigation.internal.adv.ap.d stepProto) {
        this.stepProto = stepProto;
    }
}
