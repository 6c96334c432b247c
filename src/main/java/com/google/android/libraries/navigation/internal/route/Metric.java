/*
 * Names the two sample fields that interpolation can key on. Each pairs a field extractor with
 * whether values rise along the sample array: distance rises and ETA falls.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.zt.v;

enum Metric {
    DISTANCE_FROM_START_METERS(DistanceFunction.distanceFunction, true),
    ETA_SECONDS(EtaFunction.etaFunction, false);

    private final v<DistanceEtaIndex.Sample, Integer> extractor;
    public final boolean ascending;

    private Metric(v<DistanceEtaIndex.Sample, Integer> extractor, boolean ascending) {
        this.extractor = extractor;
        this.ascending = ascending;
    }

    public final double getValue(DistanceEtaIndex.Sample sample) {
        // The extracted Integer is unboxed and widened to double.
        return this.extractor.a(sample);
    }
}
