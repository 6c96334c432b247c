package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.renderer.DirtyFlags;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.proto.Callback;
import com.google.android.libraries.navigation.internal.api.PickSource;
import com.google.android.libraries.navigation.internal.api.PickType;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract implementation of the PickSource interface which is specific to pick event handlers.
 * This class simplifies the handling of pick events by internally dispatching them to a registered
 * callback listener, if one is registered.
 *
 * Runnables given before flush() are queued and run once flush() has been called, through the
 * handler if one is set.
 */
public abstract class PickDispatcher<T extends PickSource<T, S>, S extends cg> implements
        PickSource<T,S> {

    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a(
                    "com/google/android/libraries/navigation/internal/fj/a");
    /**
     * May be null; flush then runs the queued batch on the calling thread.
     */
    private final TaskRunner handler;
    private Callback<? super T> listener = null;
    /**
     * Unlike a plain null listener, a detached one makes hasListener() return true.
     */
    private boolean detached = false;

    /**
     * This class sets flushed only in flush() and never clears it; stopped is only read here.
     */
    public boolean flushed = false;
    public boolean stopped = false;
    private final List<Runnable> pendingRunnables = new ArrayList<>();

    /**
     * Constructs a PickDispatcher.
     *
     * @param handler A scheduler used to post lambdas back to the renderer thread. May be null.
     */
    public PickDispatcher(TaskRunner handler) {
        this.handler = handler;
    }

    /**
     * Implements setListener by recording the listener to be notified about pick events, and clearing
     * the detached state.
     */
    @Override
    public synchronized void setListener(Callback<? super T> listener) {
        this.listener = listener;
        this.detached = false;
    }

    /**
     * Detaches the client listener callback from this PickDispatcher and marks it as detached.
     */
    @Override
    public synchronized void detach() {
        this.listener = null;
        this.detached = true;
    }

    /**
     * Implements PickSource.reset() by clearing the registered client listener and the detached
     * state.
     */
    @Override
    public synchronized void reset() {
        this.listener = null;
        this.detached = false;
    }

    /**
     * Returns the detached state, indicating whether listener events should be discarded.
     */
    public final synchronized boolean isDetached() {
        return this.detached;
    }

    /**
     * Returns true, if a listener is currently registered, or alternatively we should discard any
     * further listener events.
     */
    protected final synchronized boolean hasListener() {
        return this.listener != null || this.detached;
    }

    /**
     * Subclasses should override this method to respond to pick type events.
     */
    protected abstract void onPickType(PickType pickType);

    /**
     * If flush has not been called, adds the provided runnable to the queue and returns false.
     * Otherwise, the runnable will be invoked immediately.
     *
     * @param runnable the runnable to run.
     *
     * @return false if the runnable was queued; otherwise true.
     */
    protected final boolean queueOrRun(Runnable runnable) {
        // Decided under the lock, so a runnable is either added before flush takes its copy or
        // sees flushed set; it then runs outside the lock.
        boolean immediate;
        synchronized (this) {
            immediate = flushed;
            if (!flushed) {
                pendingRunnables.add(runnable);
            }
        }

        if (immediate) {
            runnable.run();
            return true;
        }

        return false;
    }

    /** Posts a job to the handler. */
    protected final void postToHandler(Runnable job) {
        ak.a(handler);
        // On the render thread the job runs inline; elsewhere it is posted as idle work and the
        // handler is drained.
        if (DirtyFlags.isOnRenderThread()) {
            job.run();
        } else {
            handler.postIdle(job);
            handler.drain();
        }
    }

    /**
     * flushed is set before the stopped check, so even a stopped dispatcher stops queueing; its
     * pending runnables stay listed, unrun, until clearPending.
     */
    public final void flush() {
        dx<Runnable> builder = new dx<>();

        synchronized (this) {
            flushed = true;
            if (stopped) {
                return;
            }
            // Copied and cleared under the lock; the batch then runs in queue order outside it,
            // possibly on the handler thread.
            builder.a(pendingRunnables);
            pendingRunnables.clear();
        }
        final dy<Runnable> copy = (dy<Runnable>) builder.a();
        Runnable runAll =
                () -> {
                    for (Runnable r : copy) {
                        r.run();
                    }
                };
        if (handler != null) {
            postToHandler(runAll);
        } else {
            runAll.run();
        }
    }

    protected final synchronized void clearPending() {
        pendingRunnables.clear();
    }

    /**
     * Ordinal 0 is a tap and 1 a long press; any other is only logged. A null listener, including
     * after detach, drops the pick. The listener is called while holding this monitor, so
     * setListener and detach wait for it.
     */
    protected final synchronized void dispatchPick(PickType pickType, T pick) {
        if (listener != null) {
            int ordinal = pickType.ordinal();
            if (ordinal == 0) {
                listener.onTap(pick);
                return;
            }
            if (ordinal == 1) {
                listener.onLongPress(pick);
                return;
            }
            Logs.log(logger, "Unknown PickType: %s", pickType);
        }
    }

    @Override
    public final void enqueue(Runnable runnable) {
        synchronized (this) {
            if (stopped) {
                return;
            }
        }
        queueOrRun(runnable);
    }
}
