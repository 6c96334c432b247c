/*
 * Assembles a ParamsFetchRequest through ComponentFactory.create, holding fifteen bindings, one
 * for each argument of that method. On each a() call, six of them are resolved to values by
 * calling a(): context, route request, clock, pref store, event listener and data source. The
 * other nine are passed to c.b and handed on in afr.a form, which matches the types
 * ComponentFactory.create declares for them. The public static provide takes ready-made arguments,
 * casts the listener and passes the built request through j_2.b.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.data.DataSource;
import com.google.android.libraries.navigation.internal.loading.LoadCoordinator;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.params.ParamsConsumer;
import com.google.android.libraries.navigation.internal.params.ParamsSource;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.stats.StatsRecorder;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ModuleProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Bindings are stored as given, and none is called until provide() runs, so constructing the
     * provider resolves nothing.
     */
    private final a<Context> contextProvider;
    private final a<ParamsConsumer> paramsConsumerProvider;
    private final a<ConfigListener> configListenerProvider;
    private final a<ParamsSource> paramsSourceProvider;
    private final a<ParamsFetcher> paramsFetcherProvider;
    private final a<LoadCoordinator> loadCoordinatorProvider;
    private final a<Clock> clockProvider;
    private final a<MetricRecorder> metricsProvider;
    private final a<ParamsBuilder> paramsBuilderProvider;
    private final a<StatsRecorder> statsProvider;
    private final a<DataStore> dataStoreProvider;
    private final a<EventListener> listenerProvider;
    private final a<DataSource> dataSourceProvider;
    private final a<RouteRequest> routeRequestProvider;
    private final a<PrefStore> prefStoreProvider;

    @Override
    public final Object a() {
        return provide();
    }

    /**
     * Parameter order differs from field declaration order and follows ComponentFactory.create.
     * create below must pass its arguments in this same order.
     */
    private ModuleProvider(a<Context> context, a<RouteRequest> routeRequest, a<Clock> clock, a<PrefStore> prefStore, a<ParamsSource> paramsSource, a<MetricRecorder> metrics, a<ParamsBuilder> paramsBuilder, a<StatsRecorder> stats, a<DataStore> dataStore, a<EventListener> listener, a<ParamsConsumer> paramsConsumer, a<ConfigListener> configListener, a<ParamsFetcher> paramsFetcher, a<LoadCoordinator> loadCoordinator, a<DataSource> dataSource) {
        this.contextProvider = context;
        this.routeRequestProvider = routeRequest;
        this.clockProvider = clock;
        this.prefStoreProvider = prefStore;
        this.paramsSourceProvider = paramsSource;
        this.metricsProvider = metrics;
        this.paramsBuilderProvider = paramsBuilder;
        this.statsProvider = stats;
        this.dataStoreProvider = dataStore;
        this.listenerProvider = listener;
        this.paramsConsumerProvider = paramsConsumer;
        this.configListenerProvider = configListener;
        this.paramsFetcherProvider = paramsFetcher;
        this.loadCoordinatorProvider = loadCoordinator;
        this.dataSourceProvider = dataSource;
    }

    /**
     * The only way to obtain an instance, since the constructor is private. It forwards its
     * fifteen bindings unchanged.
     */
    public static ModuleProvider create(a<Context> context, a<RouteRequest> routeRequest, a<Clock> clock, a<PrefStore> prefStore, a<ParamsSource> paramsSource, a<MetricRecorder> metrics, a<ParamsBuilder> paramsBuilder, a<StatsRecorder> stats, a<DataStore> dataStore, a<EventListener> listener, a<ParamsConsumer> paramsConsumer, a<ConfigListener> configListener, a<ParamsFetcher> paramsFetcher, a<LoadCoordinator> loadCoordinator, a<DataSource> dataSource) {
        return new ModuleProvider(context, routeRequest, clock, prefStore, paramsSource, metrics, paramsBuilder, stats, dataStore, listener, paramsConsumer, configListener, paramsFetcher, loadCoordinator, dataSource);
    }

    /**
     * Plain values are read first, then the afr.a-typed arguments are produced through c.b. The
     * listener and the data source are resolved inline in the final call. Every call repeats all
     * of this and goes through ComponentFactory.create again.
     */
    private final ParamsFetchRequest provide() {
        Context context = this.contextProvider.a();
        RouteRequest routeRequest = this.routeRequestProvider.a();
        Clock clock = this.clockProvider.a();
        PrefStore prefStore = this.prefStoreProvider.a();
        // c.b receives the binding itself rather than a value from a(), and its result fills the
        // afr.a-typed parameters of ComponentFactory.create.
        final com.google.android.libraries.navigation.internal.afr.a<ParamsSource> paramsSource = com.google.android.libraries.navigation.internal.afs.c.b(this.paramsSourceProvider);
        final com.google.android.libraries.navigation.internal.afr.a<MetricRecorder> metricRecorder = com.google.android.libraries.navigation.internal.afs.c.b(this.metricsProvider);
        final com.google.android.libraries.navigation.internal.afr.a<ParamsBuilder> paramsBuilder = com.google.android.libraries.navigation.internal.afs.c.b(this.paramsBuilderProvider);
        final com.google.android.libraries.navigation.internal.afr.a<StatsRecorder> stats = com.google.android.libraries.navigation.internal.afs.c.b(this.statsProvider);
        final com.google.android.libraries.navigation.internal.afr.a<DataStore> dataStore = com.google.android.libraries.navigation.internal.afs.c.b(this.dataStoreProvider);
        return provide(context, routeRequest, clock, prefStore, paramsSource, metricRecorder, paramsBuilder, stats, dataStore, this.listenerProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.paramsConsumerProvider), com.google.android.libraries.navigation.internal.afs.c.b(this.configListenerProvider), com.google.android.libraries.navigation.internal.afs.c.b(this.paramsFetcherProvider), com.google.android.libraries.navigation.internal.afs.c.b(this.loadCoordinatorProvider), this.dataSourceProvider.a());
    }

    // The listener is passed untyped and cast back to its binding type here.
    public static ParamsFetchRequest provide(Context context, RouteRequest routeRequest, Clock clock, PrefStore prefStore, com.google.android.libraries.navigation.internal.afr.a<ParamsSource> paramsSource, com.google.android.libraries.navigation.internal.afr.a<MetricRecorder> metricRecorder, com.google.android.libraries.navigation.internal.afr.a<ParamsBuilder> paramsBuilder, com.google.android.libraries.navigation.internal.afr.a<StatsRecorder> stats, com.google.android.libraries.navigation.internal.afr.a<DataStore> dataStore, Object eventListener, com.google.android.libraries.navigation.internal.afr.a<ParamsConsumer> paramsConsumer, com.google.android.libraries.navigation.internal.afr.a<ConfigListener> configListener, com.google.android.libraries.navigation.internal.afr.a<ParamsFetcher> paramsFetcher, com.google.android.libraries.navigation.internal.afr.a<LoadCoordinator> loadCoordinator, DataSource dataSource) {
        // The cast throws ClassCastException if the object is not an EventListener. The private
        // provide always passes the value read from listenerProvider, whose type is
        // a<EventListener>.
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ComponentFactory.create(context, routeRequest, clock, prefStore, paramsSource, metricRecorder, paramsBuilder, stats, dataStore, (EventListener) eventListener, paramsConsumer, configListener, paramsFetcher, loadCoordinator, dataSource));
    }
}
