/*
 * Stub DataFetcher that records the most recent state it receives through updateState. The
 * constructor checks the session and controller source for null and keeps the session, clock and
 * executor. fetch answers every call by throwing FetchException, whatever its arguments are.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.SetFactory;
import com.google.android.libraries.navigation.internal.model.ResourceKey;
import com.google.android.libraries.navigation.internal.processing.Processor;
import com.google.android.libraries.navigation.internal.proto.FetchCallback;
import com.google.android.libraries.navigation.internal.proto.StateUpdate;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.DefaultToken;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Set;
import java.util.concurrent.Executor;

public final class DefaultDataFetcher implements DataFetcher {
    /**
     * Set from the constructor's session argument after a null check.
     */
    private final Session store;
    private final Clock clock;
    private final Executor executor;

    private final Set<Object> listeners;

    private final Set<Object> observers;
    /**
     * Written by updateState. It is volatile so that a value written on one thread is visible to
     * reads on other threads.
     */
    private volatile int state;

    /**
     * Passing a null session or controllerSource fails the Preconditions check. The clock and
     * executor are stored without any check.
     */
    public DefaultDataFetcher(final Session session, final ControllerSource controllerSource, final Clock clock, final Executor executor, final Supplier<Boolean> supplier) {
        this.listeners = SetFactory.newSet();
        this.observers = SetFactory.newSet();
        this.store = Preconditions.checkNotNull(session);
        Preconditions.checkNotNull(controllerSource);
        this.clock = clock;
        this.executor = executor;
    }

    @Override
    public final void updateState(final StateUpdate update) {
        this.state = update.getState();
    }

    @Override
    public final DefaultToken fetch(final ResourceKey key, final Processor processor, final FetchCallback callback, final boolean forceRefresh) throws FetchException {
        // This implementation never fetches; callers always get the exception.
        throw new FetchException();
    }
}
