/*
 * Deferred is both the read side (Promise) and the write side (Resolver) of one asynchronous task.
 * While the task is pending, setValue may deliver any number of intermediate values. Exactly one
 * of finish, fail or cancel then ends it: that method notifies its own listener set and clears all
 * four sets. A listener added after the end runs at once if it matches the end state and is
 * dropped otherwise. Mapped, FlatMapped and AllOf build derived Deferreds by subscribing to source
 * promises as listeners.
 */
package com.salesforce.android.service.common.utilities.async;

import com.salesforce.android.service.common.utilities.functional.Function;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>Synchronisation object representing a task that completes in the future, pending
 * resolution.</p>
 *
 * <p>To encapsulate a single asynchronous value or action and reject or resolve it upon
 * some event or listener, use {@link #create()}</p>
 */
public class Deferred<T> implements Promise<T>, Resolver<T> {

    /**
     * done, cancelled and a non-null failure are the three end states; isPending is true only
     * while none is set, and once any is set finish, fail and cancel all return without notifying
     * anyone.
     */
    private boolean done;
    private boolean cancelled;

    /**
     * Latest non-null value from setValue; it stays after finish so that a late onValue listener
     * still receives it.
     */
    private T value;
    private Throwable failure;

    /**
     * Sets backed by ConcurrentHashMap hold each listener once, and their iterators do not throw
     * if a listener is added while a notification loop is running.
     */
    private Set<ValueListener<? super T>> valueListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<ValueListener<? super T>, Boolean>());

    private Set<FailureListener> failureListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<FailureListener, Boolean>());

    private Set<SuccessListener> successListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<SuccessListener, Boolean>());

    private Set<CancelListener> cancelListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<CancelListener, Boolean>());

    /**
     * The result finishes once every listed promise is done, fails on the first failure and is
     * cancelled when any input is cancelled; an empty list gives an already finished Deferred.
     */
    public static <T> Deferred<T> all(List<Promise<T>> promises) {
        return new AllOf<>(promises);
    }

    /**
     * <p>Produces a Deferred for resolving asynchronuous tasks</p>
     *
     * @return a Deferred to resolve with values and errors
     */
    public static <T> Deferred<T> create() {
        return new Deferred<>();
    }

    /**
     * Starts out failed, so an onFailure listener added later runs immediately with t.
     */
    public static <T> Deferred<T> failed(Throwable t) {
        final Deferred<T> deferred = new Deferred<T>();
        deferred.fail(t);
        return deferred;
    }

    public static <T> Deferred<T> resolvedEmpty() {
        // Finished with no value: onSuccess listeners run immediately, onValue listeners receive
        // nothing.
        return new Deferred<T>().finish();
    }

    public static <T> Deferred<T> resolved(T value) {
        // setValue must come before finish because setValue ignores calls once the Deferred is no
        // longer pending; a null value is dropped, which makes this the same as resolvedEmpty.
        return new Deferred<T>().setValue(value).finish();
    }

    public Deferred() { }

    public <S> Deferred<S> map(Function<? super T, ? extends S> mapper) {
        // Each source value is passed through mapper, source success and failure carry over, and
        // cancelling the result also cancels this.
        return new Mapped<>(this, mapper);
    }

    public <S> Deferred<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper) {
        return new FlatMapped<>(this, mapper);
    }

    public Promise<T> removeSuccessListener(SuccessListener listener) {
        successListeners.remove(listener);
        return this;
    }

    public Promise<T> removeFailureListener(FailureListener listener) {
        failureListeners.remove(listener);
        return this;
    }

    public Promise<T> removeValueListener(ValueListener<? super T> listener) {
        valueListeners.remove(listener);
        return this;
    }

    public Deferred<T> fail(Throwable t) {
        if (!isPending()) {
            return this;
        }
        // failure is set before the loop, so a listener that calls isFailed or isPending during
        // the callback already sees the failed state.
        failure = t;
        for (final FailureListener l : failureListeners) {
            l.failed(this, t);
        }
        // Clearing after notifying releases every listener and makes sure none is called again,
        // since all later end calls return early.
        valueListeners.clear();
        failureListeners.clear();
        successListeners.clear();
        cancelListeners.clear();
        return this;
    }

    /**
     * Can be called many times while pending; each non-null value replaces the stored one and goes
     * to the current value listeners, and unlike the end methods it leaves the listener sets in
     * place.
     */
    public Deferred<T> setValue(T value) {
        if (!isPending() || value == null) {
            return this;
        }
        this.value = value;
        for (final ValueListener<? super T> l : valueListeners) {
            l.accept(this, value);
        }

        return this;
    }

    @Override
    public Resolver<T> resolve(T value) {
        return setValue(value);
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void cancel() {
        if (!isPending()) {
            return;
        }
        // cancelled is set before the loop, so re-entrant calls from a listener find this no
        // longer pending.
        cancelled = true;
        for (final CancelListener l : cancelListeners) {
            l.cancelled(this);
        }
        valueListeners.clear();
        failureListeners.clear();
        successListeners.clear();
        cancelListeners.clear();
    }

    @Override
    public Resolver<T> reject(Throwable t) {
        return fail(t);
    }

    @Override
    public Resolver<T> complete() {
        return finish();
    }

    @Override
    public Promise<T> onFailure(FailureListener listener) {
        // After success or cancellation the listener is silently ignored; after a failure it runs
        // at once with the stored throwable instead of being stored.
        if (cancelled || done) {
            return this;
        }
        if (failure != null) {
            listener.failed(this, failure);
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public Promise<T> onSuccess(SuccessListener listener) {
        if (cancelled || failure != null) {
            return this;
        }
        if (done) {
            listener.succeeded(this);
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    @Override
    public Promise<T> onCancel(CancelListener listener) {
        if (done || failure != null) {
            return this;
        }
        if (cancelled) {
            listener.cancelled(this);
        } else {
            cancelListeners.add(listener);
        }
        return this;
    }

    @Override
    public <S extends ValueListener<? super T> & FailureListener & SuccessListener> Promise<T> removeListeners(S listener) {
        // Only the value, failure and success sets are touched; a listener registered through
        // onCancel stays registered.
        removeValueListener(listener);
        removeFailureListener(listener);
        removeSuccessListener(listener);
        return this;
    }

    @Override
    public Promise<T> onValue(ValueListener<? super T> listener) {
        if (cancelled || failure != null) {
            return this;
        }
        // Replays the current value, then also registers for later values while not done. For
        // example, pending with value 3: the listener gets 3 now plus later values; after finish
        // it gets the last value once and is not kept.
        if (value != null) {
            listener.accept(this, value);
        }
        if (!done) {
            valueListeners.add(listener);
        }
        return this;
    }

    @Override
    public boolean isPending() {
        return !isCancelled() && !isDone() && !isFailed();
    }

    @Override
    public <S extends ValueListener<? super T> & FailureListener & SuccessListener> Promise<T> addListeners(S listener) {
        // Value is registered before success, so on an already finished Deferred the listener sees
        // the last value before succeeded.
        onValue(listener);
        onFailure(listener);
        onSuccess(listener);
        return this;
    }

    @Override
    public boolean isFailed() {
        return failure != null;
    }

    @Override
    public Promise<T> forwardTo(final Resolver<? super T> resolver) {
        // Forwarding to itself would make each setValue call its own forwarder, which would call
        // setValue again without end.
        if (resolver == this) {
            return this;
        }
        // Maps each callback one-to-one onto the resolver; it is not a CancelListener, so
        // cancellation is not passed on.
        class Forwarder implements ValueListener<T>, FailureListener, SuccessListener {
            @Override
            public void succeeded(Promise<?> promise) {
                resolver.complete();
            }

            @Override
            public void failed(Promise<?> promise, Throwable t) {
                resolver.reject(t);
            }

            @Override
            public void accept(Promise<?> promise, T value) {
                resolver.resolve(value);
            }
        }
        addListeners(new Forwarder());
        return this;
    }

    public Deferred<T> finish() {
        if (!isPending()) {
            return this;
        }
        // done is set before the listeners run, so any listener that calls back in sees the
        // Deferred as finished.
        done = true;
        for (final SuccessListener l : successListeners) {
            l.succeeded(this);
        }
        valueListeners.clear();
        failureListeners.clear();
        successListeners.clear();
        cancelListeners.clear();
        return this;
    }

    /**
     * Wraps a source Deferred: each source value is mapped and set here, a mapper throwable fails
     * this, and the source's success and failure finish or fail this.
     */
    private static class Mapped<T, S> extends Deferred<S> implements ValueListener<T>,
            FailureListener, SuccessListener {
        private final Deferred<T> source;
        private final Function<? super T, ? extends S> mapper;

        Mapped(Deferred<T> sourceDeferred, Function<? super T, ? extends S> mapperFunction) {
            super();
            source = sourceDeferred;
            mapper = mapperFunction;
            // source and mapper are assigned before subscribing because a source that is already
            // finished calls accept and succeeded on this object during addListeners.
            source.addListeners(this);
        }

        @Override
        public Resolver<S> resolve(S value) {
            return super.setValue(value);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
        }

        @Override
        public void succeeded(Promise<?> deferred) {
            finish();
        }

        @Override
        public Resolver<S> reject(Throwable t) {
            super.fail(t);
            return this;
        }

        @Override
        public Resolver<S> complete() {
            return super.finish();
        }

        @Override
        public void failed(Promise<?> deferred, Throwable t) {
            fail(t);
        }

        @Override
        public void accept(Promise<?> deferred, T t) {
            S value;
            try {
                // Any Throwable from mapper becomes this Deferred's failure instead of escaping
                // into the source's notification loop.
                value = mapper.apply(t);
            } catch (Throwable throwable) {
                fail(throwable);
                return;
            }
            // A null result from mapper is dropped by setValue and no value is published.
            setValue(value);
        }
    }

    /**
     * Listens only for the source's values and failure, not its success, so this ends when an
     * inner promise returned by mapper completes, fails or is cancelled through forwardTo.
     */
    private static class FlatMapped<T, S> extends Deferred<S> implements ValueListener<T>, FailureListener {
        private final Deferred<T> source;
        private final Function<? super T, ? extends Promise<? extends S>> mapper;

        private Promise<? extends S> inner;

        FlatMapped(Deferred<T> parent, Function<? super T, ? extends Promise<? extends S>> mapper) {
            super();
            source = parent;
            this.mapper = mapper;
            parent.onFailure(this);
            source.onValue(this);
        }

        @Override
        public Resolver<S> resolve(S value) {
            return super.setValue(value);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
            if (inner != null) {
                inner.cancel();
            }
        }

        @Override
        public Resolver<S> reject(Throwable t) {
            super.fail(t);
            return this;
        }

        @Override
        public Resolver<S> complete() {
            return super.finish();
        }

        @Override
        public void failed(Promise<?> deferred, Throwable cause) {
            fail(cause);
        }

        @Override
        public void accept(Promise<?> deferred, T t) {
            final Promise<? extends S> promise;

            try {
                // The latest inner promise is kept so that cancel can reach it as well.
                promise = inner = mapper.apply(t);
            } catch (Throwable throwable) {
                fail(throwable);
                return;
            }
            // The inner promise's values, completion and failure arrive here through the resolve,
            // complete and reject overrides.
            promise.forwardTo(this);
        }
    }

    /**
     * Collects input promises and finishes when all are done, fails when any fails and cancels the
     * rest, and is cancelled when any input is cancelled.
     */
    private static class AllOf<T> extends Deferred<T>
            implements SuccessListener, FailureListener, CancelListener {
        private final Set<Promise<?>> pending = new LinkedHashSet<>();
        private final AtomicInteger remaining;

        private void cancelAll() {
            for (final Promise<?> d : pending) {
                d.cancel();
            }
        }

        /**
         * Counts done inputs on every call. For example, with three inputs of which two are done,
         * 2 != 3 gives false.
         */
        private boolean allDone() {
            int finished = 0;
            for (final Promise<?> d : pending) {
                if (d.isDone()) {
                    finished++;
                }
            }
            return finished == pending.size();
        }

        private void subscribeAll(List<Promise<T>> list) {
            if (list.isEmpty()) {
                finish();
                return;
            }
            // Track every promise before subscribing, so an already finished one
            // cannot complete this before the rest are known.
            pending.addAll(list);
            for (final Promise<T> d : list) {
                // When every listed promise is already done, the first of these calls already
                // finds allDone true and finishes this.
                d.onSuccess(this);
                d.onFailure(this);
                d.onCancel(this);
                if (d.isDone()) {
                    remaining.decrementAndGet();
                }
            }
        }

        AllOf(List<Promise<T>> futures) {
            remaining = new AtomicInteger(futures.size());
            subscribeAll(futures);
        }

        @Override
        public Resolver<T> resolve(T value) {
            return super.setValue(value);
        }

        @Override
        public void cancelled(Promise<?> deferred) {
            // Cancelling one input cancels this and, through cancel, every other input.
            cancel();
        }

        @Override
        public void cancel() {
            // The base cancel runs first, so when cancelAll makes the inputs call back into
            // cancelled, this is already cancelled and its own listeners are not notified twice.
            super.cancel();
            cancelAll();
        }

        @Override
        public void succeeded(Promise<?> deferred) {
            // Checks the whole pending set on each success, so the order in which the inputs
            // finish makes no difference.
            if (allDone()) {
                finish();
            }
        }

        @Override
        public Resolver<T> reject(Throwable t) {
            super.fail(t);
            return this;
        }

        @Override
        public Resolver<T> complete() {
            return super.finish();
        }

        @Override
        public void failed(Promise<?> deferred, Throwable t) {
            // fail runs first, so when cancelling the other inputs calls back into cancelled, this
            // stays failed rather than becoming cancelled.
            fail(t);
            cancelAll();
        }
    }
}
