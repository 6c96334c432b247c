package com.google.android.libraries.navigation.internal.executor;

import android.os.Looper;

import java.util.concurrent.Executor;

/** An executor that allows scheduling tasks to be delivered some time in the future. */
public interface DelayableExecutor extends Executor {

    /** Executes the runnable once the delay has elapsed. */
    public boolean executeDelayed(Runnable task, long delayMs);
    
    /**
     * ManagedThreadPool throws UnsupportedOperationException here. ExecutorManager treats a false
     * return from executeDelayed as not accepting work.
     */
    Looper getLooper();
    
    /** Shuts down this executor service. */
    void shutdown();
}
