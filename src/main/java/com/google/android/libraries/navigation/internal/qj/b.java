/*
 * Metric recording interface: a generic lookup returns the object bound to a metric, and direct
 * methods record boolean, count, int-pair and long-pair values and register sinks.
 */
package com.google.android.libraries.navigation.internal.qj;

import com.google.android.libraries.navigation.internal.metrics.ak;
import com.google.android.libraries.navigation.internal.metrics2.x;

public interface b {

    public interface a {

        public void a(ak eventHandle);
    }

    /**
     * CounterT is fixed by the metric's x.h_2 type argument, so callers get a typed result without
     * a cast.
     */
    public <CounterT, MetricT extends x.h_2<CounterT>> CounterT a(
            MetricT metricT);

    public void a(x.a booleanMetric, boolean value);

    public void a(x.c countMetric, long value);

    public void a(x.d metricTag, e_2 metricSink);

    public void a(x.f_2 counterMetric, int first, int second);

    public void a(x.i_2 histogramMetric, long first, long second);

    public void a(x.k_2 serviceComponent);

    public void b(x.k_2 serviceComponent);
}
