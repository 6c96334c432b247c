/*
 * Sends a MetricSnapshot. MetricsReceiver creates implementations by class name through their
 * no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

public interface Transmitter {
    ListenableFuture<Void> transmit(Context context, MetricSnapshot snapshot);
}
