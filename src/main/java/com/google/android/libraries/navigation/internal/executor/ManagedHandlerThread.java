/*
 * Runs tasks for one single-threaded executor type on an Android looper, and hands itself back to
 * the ExecutorStore it came from when quit. The constructor picks the looper: the UI type posts to
 * the main looper and never starts this thread, while every other type registers with the thread
 * monitor, starts the thread and binds a Handler to its looper. execute, executeDelayed and the
 * quit methods all go through that one Handler or looper.
 */
package com.google.android.libraries.navigation.internal.executor;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

/**
 * A HandlerThread that is released from its {@link ExecutorStore} when it quits.
 */
class ManagedHandlerThread extends HandlerThread implements DelayableExecutor, ExecutorType.Typed {

    private static final b LOG = b.a("com/google/android/libraries/navigation/internal/op/y");


    /**
     * Bound once in the constructor, and every task goes through it, so tasks posted without a
     * delay run in posting order on its looper.
     */
    private final Handler handler;
    private final ExecutorType threadType;
    private final ExecutorStore threadManager;

    /**
     * Creates the thread and starts it, except for the UI thread, which posts to the main looper.
     */
    ManagedHandlerThread(
            ExecutorType threadType,
            ExecutorStore threadManager) {
        super(threadType.threadName, threadType.threadPriority);
        threadType.name();
        ak.a(threadType.isSingleThreaded());
        this.threadType = threadType;
        this.threadManager = threadManager;
        if (threadType == ExecutorType.UI_THREAD) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            ThreadFactories.threadMonitor.register(this);
            // Must come before getLooper(), which returns null for a thread that has not started
            // and otherwise waits until the new thread's looper exists.
            super.start();
            handler = new Handler(getLooper());
        }
    }

    @Override
    public final boolean executeDelayed(Runnable task, long delay) {
        // Returns false rather than throwing when the looper is exiting. The delay is in
        // milliseconds, so 250 runs the task about 250 ms from now.
        return handler.postDelayed(task, delay);
    }

    @Override
    public void execute(Runnable task) {
        // Handler.post returns false once the looper is quitting, and that case becomes an
        // exception so a task is never dropped silently.
        if (!handler.post(task)) {
            throw new IllegalStateException("Looper is exiting");
        }
    }

    @Override
    public boolean quit() {
        ak.b(threadType !=
                ExecutorType.UI_THREAD);
        // The thread is released from its store before its looper stops, and quit also discards
        // any pending messages.
        threadManager.release(threadType, this);
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        ak.b(threadType !=
                ExecutorType.UI_THREAD);
        threadManager.release(threadType, this);
        // Looper.quitSafely exists from API 18 on. Older devices fall back to quit, which drops
        // messages that are already due as well.
        if (Build.VERSION.SDK_INT >= 18) {
            return super.quitSafely();
        } else {
            return super.quit();
        }
    }

    @Override
    public void shutdown() {
        if (Build.VERSION.SDK_INT >= 18) {
            quitSafely();
        } else {
            quit();
        }
    }

    // This section is for ExecutorType.

    @Override
    public final ExecutorType getType() {
        return threadType;
    }
}
