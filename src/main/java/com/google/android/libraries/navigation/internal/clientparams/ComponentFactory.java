/*
 * Assembles the client-parameter loading objects from dependencies handed in by the provider
 * classes, and supplies two small helpers. create builds one Address and passes that same instance
 * to the fetcher, the refresher and DataLoader.create, so all three share it. The fetcher is
 * wrapped in a ClientParamsRefresher, which is then given to the loader. ModuleProvider reaches
 * create and ModelProvider reaches createEventListener.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.data.DataSource;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.loading.LoadCoordinator;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.params.ParamsConsumer;
import com.google.android.libraries.navigation.internal.params.ParamsSource;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.stats.StatsRecorder;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.clock.Clock;

public class ComponentFactory {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nf/t");

    /**
     * Arguments typed afr.a are passed on as they stand and are not resolved here. Context,
     * RouteRequest, Clock, PrefStore, EventListener and DataSource arrive as plain values and are
     * used directly. The result is whatever DataLoader.create returns.
     */
    static ParamsFetchRequest create(Context context, RouteRequest routeRequest, Clock clock, PrefStore prefStore, com.google.android.libraries.navigation.internal.afr.a<ParamsSource> paramsSource, com.google.android.libraries.navigation.internal.afr.a<MetricRecorder> metricRecorder, com.google.android.libraries.navigation.internal.afr.a<ParamsBuilder> paramsBuilder, com.google.android.libraries.navigation.internal.afr.a<StatsRecorder> stats, com.google.android.libraries.navigation.internal.afr.a<DataStore> dataStore, EventListener eventListener, com.google.android.libraries.navigation.internal.afr.a<ParamsConsumer> paramsConsumer, com.google.android.libraries.navigation.internal.afr.a<ConfigListener> configListener, com.google.android.libraries.navigation.internal.afr.a<ParamsFetcher> paramsFetcher, com.google.android.libraries.navigation.internal.afr.a<LoadCoordinator> loadCoordinator, DataSource dataSource) {
        // Address is built first because the fetcher, the refresher and DataLoader.create all take
        // this one instance.
        Address address = new Address(clock, routeRequest, metricRecorder, configListener);
        StatsContext statsContext = new StatsContext(context, clock, metricRecorder, routeRequest, dataSource);
        // The fetcher gets the params source, builder, stats and consumer, and it reaches the
        // loader only through the refresher built below.
        ClientParametersFetcher fetcher = new ClientParametersFetcher(context, prefStore, paramsSource, metricRecorder, paramsBuilder, stats, paramsConsumer, address);
        return DataLoader.create(dataStore, statsContext, new ClientParamsRefresher(fetcher, context, routeRequest, clock, metricRecorder, dataStore, address), eventListener, address, routeRequest, loadCoordinator, paramsFetcher, dataSource, prefStore, metricRecorder, clock);
    }

    // No stats recorder is supplied here.
    public static StatsRecorder createStats(Context context) {
        return null;
    }

    static EventListener createEventListener(EventBus eventBus, EventHolder eventHolder) {
        return new EventForwarder(eventBus, eventHolder);
    }

    /**
     * The lambda calls a() on the holder each time the task runs, not when the task is created, so
     * the request is looked up at run time and complete() is called on it.
     */
    static Runnable createRefreshTask(com.google.android.libraries.navigation.internal.afr.a<ParamsFetchRequest> paramsFetchRequest) {
        return () -> paramsFetchRequest.a().complete();
    }
}
