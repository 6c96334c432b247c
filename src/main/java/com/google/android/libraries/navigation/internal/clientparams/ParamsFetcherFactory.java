/*
 * Supplies a new ParamsFetcher on each get() call. The factory keeps six instance providers.
 * createFetcher resolves the Context, Clock and Executor immediately, while the RpcClientFactory,
 * ParamsBuilder and MetricRecorder providers are wrapped by Providers.lazy and handed over as they
 * are. ParamsFetcher's constructor only stores them, so they are first read when fetch runs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.Providers;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.rpcclient.RpcClientFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class ParamsFetcherFactory implements Supplier {
    private final InstanceProvider<Context> contextProvider;

    private final InstanceProvider<Clock> clockProvider;

    /**
     * Supplies the RpcClientFactory that ParamsFetcher uses for both the request options and the
     * RPC client.
     */
    private final InstanceProvider<RpcClientFactory> configProvider;

    private final InstanceProvider<ParamsBuilder> paramsBuilderSource;

    private final InstanceProvider<MetricRecorder> statsProvider;

    private final InstanceProvider<Executor> executorProvider;

    private ParamsFetcherFactory(InstanceProvider<Context> contextProvider2, InstanceProvider<Clock> clockProvider2, InstanceProvider<RpcClientFactory> configProvider2, InstanceProvider<ParamsBuilder> paramsBuilderSource2, InstanceProvider<MetricRecorder> statsProvider2, InstanceProvider<Executor> executorProvider2) {
        this.contextProvider = contextProvider2;
        this.clockProvider = clockProvider2;
        this.configProvider = configProvider2;
        this.paramsBuilderSource = paramsBuilderSource2;
        this.statsProvider = statsProvider2;
        this.executorProvider = executorProvider2;
    }

    public static ParamsFetcherFactory create(InstanceProvider<Context> contextProvider2, InstanceProvider<Clock> clockProvider2, InstanceProvider<RpcClientFactory> configProvider2, InstanceProvider<ParamsBuilder> paramsBuilderSource2, InstanceProvider<MetricRecorder> statsProvider2, InstanceProvider<Executor> executorProvider2) {
        return new ParamsFetcherFactory(contextProvider2, clockProvider2, configProvider2, paramsBuilderSource2, statsProvider2, executorProvider2);
    }

    private final ParamsFetcher createFetcher() {
        // The arguments go by position into the private create, matching the ParamsFetcher
        // constructor order: context, clock, client factory, params builder, metrics, executor.
        return create(this.contextProvider.get(), this.clockProvider.get(), Providers.lazy(this.configProvider), Providers.lazy(this.paramsBuilderSource), Providers.lazy(this.statsProvider), this.executorProvider.get());
    }

    /**
     * Private, so within this class fetchers are built only through createFetcher.
     */
    private static ParamsFetcher create(Context context, Clock clock, Provider<RpcClientFactory> clientFactory, Provider<ParamsBuilder> paramsBuilderSource, Provider<MetricRecorder> statsProvider, Executor executor) {
        return new ParamsFetcher(context, clock, clientFactory, paramsBuilderSource, statsProvider, executor);
    }

    /**
     * Each call builds a separate ParamsFetcher; nothing is cached.
     */
    @Override
    public final Object get() {
        return createFetcher();
    }
}
