/*
 * Builds MemoryMonitor instances from injected providers. create only stores the six providers.
 * Each a() call resolves the context, registry, event logger and executor, passes the hx and cj
 * providers through unresolved, and stores the new monitor in ObjectPool.defaultManager before
 * returning it. Because the monitor registers platform callbacks in its constructor, each a() call
 * adds another registered monitor.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.qj.b;
import com.google.android.libraries.navigation.internal.snapshot.d;

import java.util.concurrent.Executor;

public final class MemoryMonitorFactory implements f_2 {
    private final a<Context> contextProvider;
    private final a<d> resourceManagerProvider;
    private final a<b> registryProvider;
    /**
     * Passed on unresolved; the monitor's suppliers read it each time a setting is fetched.
     */
    private final a<hx> heapDataProvider;
    private final a<cj> bucketDataProvider;
    private final a<Executor> executorProvider;

    private MemoryMonitorFactory(a<Context> contextProvider, a<d> resourceManagerProvider, a<b> registryProvider, a<hx> heapDataProvider, a<cj> bucketDataProvider, a<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.registryProvider = registryProvider;
        this.heapDataProvider = heapDataProvider;
        this.bucketDataProvider = bucketDataProvider;
        this.executorProvider = executorProvider;
    }

    public static MemoryMonitorFactory create(a<Context> contextProvider, a<d> resourceManagerProvider, a<b> registryProvider, a<hx> heapDataProvider, a<cj> bucketDataProvider, a<Executor> executorProvider) {
        return new MemoryMonitorFactory(contextProvider, resourceManagerProvider, registryProvider, heapDataProvider, bucketDataProvider, executorProvider);
    }

    private final MemoryMonitor build() {
        // The static field is overwritten on each build, so it holds the most recently built
        // monitor.
        ObjectPool.defaultManager = newMonitor(this.contextProvider.a(), this.resourceManagerProvider.a(), this.registryProvider.a(), this.heapDataProvider, this.bucketDataProvider, this.executorProvider.a());
        return ObjectPool.defaultManager;
    }

    /**
     * Builds a monitor directly, without touching ObjectPool.defaultManager.
     */
    public static MemoryMonitor newMonitor(Context context, d snapshotHub, b eventLogger, a<hx> heap, a<cj> cacheRetention, Executor executor) {
        return new MemoryMonitor(context, snapshotHub, eventLogger, heap, cacheRetention, executor);
    }

    @Override
    public final Object a() {
        return build();
    }
}
