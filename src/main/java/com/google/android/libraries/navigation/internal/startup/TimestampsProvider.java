/*
 * Supplies, asynchronously, an optional map from counter key to timestamp, which StartupTracer
 * turns into snapshot counters.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.zt.Optional;

import java.util.Map;

public interface TimestampsProvider {
    ListenableFuture<Optional<Map<Integer, Long>>> getTimestamps();
}
