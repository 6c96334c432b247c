/*
 * A FutureTask with public setters for result and failure, whose completion hook rethrows any
 * failure as a WrappedTaskException instead of leaving it only in the future.
 */
package com.google.android.libraries.navigation.internal.executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture<V>
        extends FutureTask<V> {

    TaskFuture(Runnable task, V result) {
        super(task, result);
    }

    public final void setValue(V value) {
        set(value);
    }

    @Override
    public final void setException(Throwable failure) {
        super.setException(failure);
    }

    @Override
    protected final void done() {
        // FutureTask calls done() once complete; a cancelled future ends quietly.
        if (isCancelled()) {
            return;
        }
        Throwable failure = null;
        // get() does not block here because the future is already complete; an ExecutionException
        // is unwrapped to its cause.
        try {
            get();
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (Throwable e) {
            failure = e;
        }
        if (failure != null) {
            setException(failure);
            // Rethrow the failure so it is not silently swallowed.
            if (failure instanceof WrappedTaskException) {
                throw (WrappedTaskException) failure;
            } else {
                throw new WrappedTaskException(failure);
            }
        }
    }

}
