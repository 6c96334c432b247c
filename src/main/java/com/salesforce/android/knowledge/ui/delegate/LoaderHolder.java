package com.salesforce.android.knowledge.ui.delegate;

import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * Holds one promise and listens to it. Every state query returns false until load() runs.
 */
public abstract class LoaderHolder<T> implements Promise.ValueListener<T>, Promise.FailureListener, Promise.SuccessListener {
    private Promise<T> promise;

    public boolean hasFailed() {
        return promise != null && promise.isFailed();
    }

    public boolean isPending() {
        return promise != null && promise.isPending();
    }

    public boolean isDone() {
        return promise != null && promise.isDone();
    }

    public void load() {
        // Replaces any earlier promise without removing this holder from it.
        promise = createRequest();
        promise.addListeners(this);
    }

    protected abstract Promise<T> createRequest();

    /**
     * Cancels the current promise, so its value, success and failure no longer reach this holder.
     * Before load() it does nothing.
     */
    public void cancel() {
        if (promise != null) {
            promise.cancel();
        }
    }

    /**
     * Detaches from the current promise only. Before load() it does nothing.
     */
    public void release() {
        if (promise != null) {
            promise.removeListeners(this);
        }
    }
}
