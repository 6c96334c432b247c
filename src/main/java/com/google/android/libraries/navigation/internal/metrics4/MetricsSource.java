/*
 * Supplies one MetricSnapshot asynchronously; SnapshotDispatcher merges the results from all its
 * sources.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

public interface MetricsSource {
    ListenableFuture<MetricSnapshot> collect();
}
