/*
 * Maps each executor type to the object that serves it. Most methods call ManagedExecutors.create
 * for one ExecutorType, given the ExecutorManager provider and a Clock, and pass the executor to
 * be.a. The provider classes in this package call these methods, never the reverse. Three methods
 * differ: the location freshness executor is returned bare, the picker executor comes straight
 * from the manager, and the labeling scheduler builds its own thread.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.aax.be;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.executor.ExecutorManager;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.executor.ManagedExecutors;
import com.google.android.libraries.navigation.internal.executor.ThreadFactories;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Provides the executors for each executor type. */
public class ExecutorModule {
    

    

// Provide AlertController.

    static bf alertControllerBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        // Only the ExecutorType argument differs between this method and the other
        // ManagedExecutors bindings below.
        return be.a(ManagedExecutors.create(
                executorManager, ExecutorType.ALERT_CONTROLLER, clock));
    }

// Provide background thread pool.

    static bf backgroundBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.BACKGROUND_THREADPOOL, clock));
    }

    static bf locationDispatcherBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.LOCATION_DISPATCHER, clock));
    }

// Provide LocationFreshness executor thread pool.

    static Executor locationFreshnessExecutor(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        // Unlike its neighbours, this returns the executor itself without be.a, which matches the
        // Executor return type of LocationFreshnessProvider.
        return ManagedExecutors.create(
                executorManager,
                ExecutorType.LOCATION_FRESHNESS_WAITING_THREADPOOL,
                clock);
    }

// Provide NavigationInternal.

    static bf navigationInternalBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.NAVIGATION_INTERNAL, clock));
    }

// Provide Network thread pool.

    static bf networkBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.NETWORK_THREADPOOL, clock));
    }

// Provide tile prep thread pool.

    static bf tilePrepBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.TILE_PREP_THREADPOOL, clock));
    }

// Provide road graph tile prep thread pool.

    static bf roadGraphTilePrepBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(
                        executorManager, ExecutorType.ROAD_GRAPH_TILE_PREP_THREADPOOL, clock));
    }

// Provide UI thread.

    static bf uiThreadBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager> executorManager,
            Clock clock) {
        return be.a(
                ManagedExecutors.create(executorManager, ExecutorType.UI_THREAD, clock));
    }

// Provide GmmPicker executor.

    static Executor gmmPickerExecutor(ExecutorManager executorManager) {
        // Takes the manager itself rather than its provider, and no Clock. The GMM_PICKER executor
        // is whatever the manager returns as its default for that type when this is called.
        return executorManager.getDefaultExecutor(ExecutorType.GMM_PICKER);
    }

// Provide Labeling thread scheduler.

    static bf labelingScheduler() {
        // Needs neither a manager nor a clock. Each call creates a separate single-thread
        // ScheduledExecutorService whose thread comes from a NamedThreadFactory for
        // LABELING_THREAD, so two calls give two independent schedulers.
        return be.a(
                Executors.newSingleThreadScheduledExecutor(
                        new ThreadFactories.NamedThreadFactory(
                                ExecutorType.LABELING_THREAD)));
    }
}
