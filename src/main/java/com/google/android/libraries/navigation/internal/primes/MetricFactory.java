/*
 * Picks between the package metric task and an empty result. Each method takes the task from
 * statsTaskProvider only when the device runs API level 24 or higher and metricOptionsProvider.a()
 * is true. Otherwise it returns an EmptyMetric or the kr.a set.
 */
package com.google.android.libraries.navigation.internal.primes;

import android.os.Build;

import com.google.android.libraries.navigation.internal.metrics3.MetricService;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kr;

import java.util.Set;

public class MetricFactory {
    private static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    static Metric createMetric(
        ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>> metricOptionsProvider,
        com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
        // isSupported() is evaluated first, so below API level 24 metricOptionsProvider.a() is
        // never called.
        return (isSupported() && metricOptionsProvider.a()) ? statsTaskProvider.a() : new EmptyMetric();
    }

    static Set<MetricService> createMetricSet(
        ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>> metricOptionsProvider,
        com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
        // The order is reversed here: metricOptionsProvider.a() runs on every call, and
        // isSupported() runs only when that returns true.
        return (metricOptionsProvider.a() && isSupported())
            ? ew.a(statsTaskProvider.a())
            : (Set<MetricService>) (Set) kr.a;
    }
}
