package com.salesforce.android.service.common.utilities.async;

import com.salesforce.android.service.common.utilities.functional.Function;

/**
 * Promise is a read-only interface representing an asynchronous task with some degree
 * of completion.
 *
 * @param <T>
 */
public interface Promise<T> {
    /**
     * @return true if the Promise has not been cancelled, failed, or finished
     */
    boolean isPending();

    /**
     * @return true if the Promise is cancelled
     */
    boolean isCancelled();

    /**
     * Listener on the value of the Promise. Can be invoked multiple times over the course of the
     * lifetime of the Promise.
     *
     * @param listener
     * @param <S> listener that receives value callbacks such as intermediate progress, as well as
     *        success and failure callbacks if the implementation supports it
     * @return the Promise for chaining
     */
    <S extends ValueListener<? super T> & FailureListener & SuccessListener> Promise<T> addListeners(S listener);

    /**
     * Removes listener from all notifications
     *
     * @param listener
     * @param <S> listener that receives value callbacks such as intermediate progress, as well as
     *        success and failure callbacks if the implementation supports it
     * @return the Promise for chaining
     */
    <S extends ValueListener<? super T> & FailureListener & SuccessListener> Promise<T> removeListeners(S listener);

    /**
     * Listener that is notified when a promise finishes, or if it's already done
     * immediately invokes the listener.
     *
     * @param listener
     * @return the Promise for chaining
     */
    Promise<T> onSuccess(SuccessListener listener);

    /**
     * Listener that is notified if the promise fails, or if it's already
     * failed it will immediately invoke the listener.
     *
     * @param listener
     * @return the Promise for chaining
     */
    Promise<T> onFailure(FailureListener listener);

    /**
     * Listener that gets intermediate values from the asynchronous task, or retrieves the
     * current "completion level" value from the task if there is one or more values resolved
     * up until this point.
     *
     * @param listener
     * @return the Promise for chaining
     */
    Promise<T> onValue(ValueListener<? super T> listener);

    /**
     * Returns true if the asynchronous task failed with a throwable
     *
     * @return true if failed, false otherwise
     */
    boolean isFailed();

    /**
     * Listener that is notified when the promise is cancelled, or immediately if it
     * already was.
     *
     * @param listener
     * @return the Promise for chaining
     */
    Promise<T> onCancel(CancelListener listener);

    /**
     * Returns true if the async task succeeded and finished
     *
     * @return true if succeeded and completed, false otherwise
     */
    boolean isDone();

    /**
     * <p>Maps a successful promise to a different value.</p>
     * @param mapper function to apply to the value to transform it
     *               to a different value
     * @param <S> the new type
     * @return future of the new type
     */
    <S> Promise<S> map(Function<? super T, ? extends S> mapper);

    /**
     * <p>Maps a successful promise to another promise.</p>
     * @param mapper function to apply to the value to transform it
     *               to a different promise
     * @param <S> the new type for the promise
     * @return future of the new type
     */
    <S> Promise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper);

    /**
     * Cancels the task
     */
    void cancel();

    /**
     * Forwards completion and final values to another resolver
     *
     * @param resolver
     * @return the Promise for chaining
     */
    Promise<T> forwardTo(final Resolver<? super T> resolver);

    /**
     * Receives each non-null value passed to the resolver while the promise is pending. In
     * Deferred, a listener added later first gets the latest value at once.
     */
    interface ValueListener<T> {
        void accept(Promise<?> promise, T value);
    }

    /**
     * Called once when the promise finishes. In Deferred, a listener added after finishing is
     * called at once, and one added after failure or cancellation is never called.
     */
    interface SuccessListener {
        void succeeded(Promise<?> promise);
    }

    /**
     * Gets the failure cause. In Deferred, an already failed promise calls it at once, and a
     * finished or cancelled one drops it.
     */
    interface FailureListener {
        void failed(Promise<?> promise, Throwable t);
    }

    /**
     * In Deferred, this is called at once if the promise is already cancelled, and dropped if the
     * promise already succeeded or failed.
     */
    interface CancelListener {
        void cancelled(Promise<?> promise);
    }
}
