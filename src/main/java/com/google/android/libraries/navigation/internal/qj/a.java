/*
 * Static helpers that record one value or a pair against a metric. Each one asks the given b for
 * the object bound to that metric, casts it to the type for that metric kind, and passes the
 * values to that object's a method.
 */
package com.google.android.libraries.navigation.internal.qj;

import com.google.android.libraries.navigation.internal.metrics.af;
import com.google.android.libraries.navigation.internal.metrics.ag;
import com.google.android.libraries.navigation.internal.metrics.ah;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.metrics2.x;

public class a {
    public static void a(b metricRecorder,
                         x.a booleanMetric, boolean value) {
        ((ag) metricRecorder.a(booleanMetric)).a(value);
    }

    public static void a(b metricRecorder,
                         x.c countMetric, long value) {
        ((af) metricRecorder.a(countMetric)).a(value);
    }

    /**
     * The metric must map to an ai or the cast throws ClassCastException. The same holds for ag,
     * af and ah in the other three helpers.
     */
    public static void a(b metricRecorder,
                         x.f_2 counterMetric, int first,
                         int second) {
        ((ai) metricRecorder.a(counterMetric)).a(first, second);
    }

    public static void a(b metricRecorder,
                         x.i_2 histogramMetric, long first,
                         long second) {
        ((ah) metricRecorder.a(histogramMetric)).a(first, second);
    }
}
