package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.concurrent.Executor;

/** Access to an {@link ExecutorRegistry} for retrieving executors. */
public class ExecutorSelector {

    /**
     * Returns an {@link Executor} of the given type from the registry, failing if there is none.
     *
     * @param executorType The {@link ExecutorType} for which to return an {@link Executor}.
     * @return Executor of given {@link ExecutorType}.
     */
    public static Executor getExecutor(ExecutorRegistry registry, ExecutorType executorType) {
        // Asks with keepAlive true. A null result fails the check with a message naming the type.
        return Preconditions.checkNotNull(
                registry.getExecutor(executorType, true), "No Executor for %s", executorType);
    }
}
