package com.google.android.libraries.navigation.internal.executor;

import java.util.concurrent.Executor;

/**
 * Stores executors and maintains mappings between executor types and targets.
 */
public interface ExecutorRegistry {
    /**
     * Execute {@link Runnable} on the executor of the given type.
     */
    public void executeOn(Runnable runnable, ExecutorType mode);

    /**
     * Schedule a delayed execution of {@link Runnable} on the executor of the given type.
     */
    public void executeDelayed(Runnable runnable, ExecutorType mode, long delayMillis);

    /** Executes {@link Runnable} on the given executor. Returns after the runnable completes.*/
    public void executeAndWait(Runnable runnable, ExecutorType mode);

    /** Returns the executor for a mode, failing if there is none. */
    public Executor getDefaultExecutor(ExecutorType mode);

    /** Marks an executor of a certain type as bound to a specific target. */
    public void bindTarget(ExecutorType mode, Object target);

    /**
     * Reverses bindTarget for the same type and target.
     */
    public void unbindTarget(ExecutorType mode, Object target);

    /**
     * In ExecutorManager, keepAlive true passes the manager to the store as owner; false passes
     * null.
     */
    public Executor getExecutor(ExecutorType mode, boolean keepAlive);

    /**
     * True when the type is not disabled and is supported.
     */
    boolean isAvailable(ExecutorType mode);
}
