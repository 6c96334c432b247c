/*
 * Supplier that builds a new AsyncStringLookup on each get call. It takes a Context and an
 * Executor from its two providers at that moment, not when the factory is made. Instances come
 * only from the static create method because the constructor is private. get returns Object, so
 * callers cast the result.
 */
package com.google.android.libraries.navigation.internal.lookup;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.concurrent.Executor;

public final class AsyncStringLookupFactory implements Supplier {
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;

    private AsyncStringLookupFactory(Provider<Context> provider, Provider<Executor> provider2) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
    }

    public static AsyncStringLookupFactory create(Provider<Context> provider, Provider<Executor> provider2) {
        return new AsyncStringLookupFactory(provider, provider2);
    }

    private AsyncStringLookup newLookup() {
        // The providers are read on every call, so separate lookups receive whatever each provider
        // returns at the time.
        return newInstance(this.contextProvider.get(), this.executorProvider.get());
    }

    private static AsyncStringLookup newInstance(Context context, Executor executor) {
        return new AsyncStringLookup(context, executor);
    }

    @Override
    public Object get() {
        return newLookup();
    }
}
