/*
 * Extracts a sample's ETA seconds as a boxed value; one shared instance backs the ETA metric.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.zt.v;

final class EtaFunction
implements v {
    public static final v etaFunction = new EtaFunction();

    private EtaFunction() {
    }

    @Override
    public Object a(Object object) {
        return ((DistanceEtaIndex.Sample)object).etaSeconds;
    }
}
