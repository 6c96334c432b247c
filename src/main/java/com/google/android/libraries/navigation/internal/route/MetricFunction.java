/*
 * Wraps a metric as a function object so that a comparator over samples can be built from it.
 * Applying it returns the metric's value boxed as a Double.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.zt.v;

final class MetricFunction
implements v {
    private final Metric metric;

    private MetricFunction(Metric metric) {
        this.metric = metric;
    }

    static v forMetric(Metric metric) {
        return new MetricFunction(metric);
    }

    @Override
    public Object a(Object object) {
        return this.metric.getValue((DistanceEtaIndex.Sample)object);
    }
}
