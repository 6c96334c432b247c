/*
 * Mutable holder for RouteStep's five fields. build() hands itself to the RouteStep constructor,
 * which copies them, so later assignments to the builder do not reach steps already built.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.route.aj;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;

public final class RouteStepBuilder {

    public int startIndex;

    public int endIndex;

    public boolean flagged;

    public boolean enabled;

    public bt<ah<aj>> payloadSupplier;

    public final RouteStep build() {
        return new RouteStep(this);
    }
}
