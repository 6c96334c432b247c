/*
 * Builds a dependency graph in initGraph: each step calls a factory's create method, or takes a
 * factory's INSTANCE, with values built by earlier steps, and stores the result in one of the
 * agp.a fields. Later steps and other code read those fields. Fields that initGraph reads but
 * never assigns, such as applicationProvider, executorRegistryProvider and routeRequestProvider2,
 * must hold their values before it runs, because each create call receives the value a field has
 * at that moment. handlerProvider, executorProvider and lifecycleCoordinatorProvider are passed to
 * factories first and only later handed to afs.d.a together with a value built from them, so the
 * statement order inside initGraph carries real dependencies.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

import com.google.android.libraries.navigation.internal.analytics.AnalyticsClientFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsEventFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsSessionFactory;
import com.google.android.libraries.navigation.internal.clientparams.ClientConfigBuilderFactory;
import com.google.android.libraries.navigation.internal.clientparams.ConfigFactory;
import com.google.android.libraries.navigation.internal.clientparams.ConfigProvider;
import com.google.android.libraries.navigation.internal.clientparams.DisplayInfoFactory;
import com.google.android.libraries.navigation.internal.clientparams.HandlerConfigFactory;
import com.google.android.libraries.navigation.internal.clientparams.MapConfigModule;
import com.google.android.libraries.navigation.internal.clientparams.ModelProvider;
import com.google.android.libraries.navigation.internal.clientparams.ModuleProvider;
import com.google.android.libraries.navigation.internal.clientparams.ParamsFetcherFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.credentials.CredentialCacheFactory;
import com.google.android.libraries.navigation.internal.credentials.CredentialsFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatchDefaults;
import com.google.android.libraries.navigation.internal.dispatch.DispatchGateFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatchPolicyFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatchQueueFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatchStorageFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatchStoreFactory;
import com.google.android.libraries.navigation.internal.dispatch.DispatcherModule;
import com.google.android.libraries.navigation.internal.dispatch.ScheduledDispatcherFactory;
import com.google.android.libraries.navigation.internal.dispatch.WorkSchedulerFactory;
import com.google.android.libraries.navigation.internal.metrics4.DispatcherFactory;
import com.google.android.libraries.navigation.internal.eventbus2.ClockAdapterProvider;
import com.google.android.libraries.navigation.internal.eventbus2.ClockProvider;
import com.google.android.libraries.navigation.internal.eventbus2.DescriptorProvider;
import com.google.android.libraries.navigation.internal.eventbus2.EventBusStoreFactory;
import com.google.android.libraries.navigation.internal.eventbus2.ExecutorProvider;
import com.google.android.libraries.navigation.internal.eventbus2.PreferencesInstanceFactory;
import com.google.android.libraries.navigation.internal.eventbus2.QueuingExecutorFactory;
import com.google.android.libraries.navigation.internal.eventbus2.ResultProvider;
import com.google.android.libraries.navigation.internal.eventbus2.SessionModelProvider;
import com.google.android.libraries.navigation.internal.xn.EnabledFlagFactory;
import com.google.android.libraries.navigation.internal.events.EventListFactory;
import com.google.android.libraries.navigation.internal.events.EventResultFactory;
import com.google.android.libraries.navigation.internal.events.EventWrapperFactory;
import com.google.android.libraries.navigation.internal.xn.TileFactory;
import com.google.android.libraries.navigation.internal.xn.VisibleFactory;
import com.google.android.libraries.navigation.internal.lifecycle.AccountStateFactory;
import com.google.android.libraries.navigation.internal.jank.ActivityLifecycleTrackerFactory;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleCoordinatorFactory;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleListenerFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerHubFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistryFactory;
import com.google.android.libraries.navigation.internal.metrics3.ListenerSetProvider;
import com.google.android.libraries.navigation.internal.listeners.ListenerStoreFactory;
import com.google.android.libraries.navigation.internal.config3.CrashConfigFactory;
import com.google.android.libraries.navigation.internal.config3.MapConfigFactory;
import com.google.android.libraries.navigation.internal.config3.RendererConfigFactory;
import com.google.android.libraries.navigation.internal.config3.TelemetryFlagFactory;
import com.google.android.libraries.navigation.internal.navstate.AudioPlayerFactory;
import com.google.android.libraries.navigation.internal.navstate.NavQueueFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationAccessFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationAgentFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationCoordinatorFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationDispatchFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationEventSinkFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationHandleFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationRegistryFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationTimerFactory;
import com.google.android.libraries.navigation.internal.netdefaults.BackoffPolicyFactory;
import com.google.android.libraries.navigation.internal.netdefaults.RetryPolicyFactory;
import com.google.android.libraries.navigation.internal.netdefaults.TimeoutPolicyFactory;
import com.google.android.libraries.navigation.internal.network.ContextHolderProvider;
import com.google.android.libraries.navigation.internal.network.ManagerFactory;
import com.google.android.libraries.navigation.internal.network.SessionTrackerProvider;
import com.google.android.libraries.navigation.internal.network.UserAgentProvider;
import com.google.android.libraries.navigation.internal.payload.PayloadFactory;
import com.google.android.libraries.navigation.internal.prefs.PreferencesListFactory;
import com.google.android.libraries.navigation.internal.protostore.ProtoStoreFactory;
import com.google.android.libraries.navigation.internal.requestqueue.DefaultQueuePolicyFactory;
import com.google.android.libraries.navigation.internal.requestqueue.DefaultQueueSettingsFactory;
import com.google.android.libraries.navigation.internal.requestqueue.QueueFactory;
import com.google.android.libraries.navigation.internal.requestqueue.QueueSettingsFactory;
import com.google.android.libraries.navigation.internal.requestqueue.QueueStoreFactory;
import com.google.android.libraries.navigation.internal.requestqueue.RequestQueueFactory;
import com.google.android.libraries.navigation.internal.rpc.RequestRouterFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcFactoryProvider;
import com.google.android.libraries.navigation.internal.sampling.SamplingConfigProviderFactory;
import com.google.android.libraries.navigation.internal.sampling.SamplingHolder;
import com.google.android.libraries.navigation.internal.batterystats.ReporterSetProvider;
import com.google.android.libraries.navigation.internal.snapshot.SettingsStoreFactory;
import com.google.android.libraries.navigation.internal.snapshot.SnapshotCollectorFactory;
import com.google.android.libraries.navigation.internal.batterystats.SnapshotLifecycleObserverFactory;
import com.google.android.libraries.navigation.internal.snapshot.SnapshotStoreFactory;
import com.google.android.libraries.navigation.internal.threading.BackgroundExecutorFactory;
import com.google.android.libraries.navigation.internal.clock.ClockHolder;
import com.google.android.libraries.navigation.internal.paint.NetworkRequestProvider;
import com.google.android.libraries.navigation.internal.paint.ServiceHolder;
import com.google.android.libraries.navigation.internal.paint.TransportProvider;
import com.google.android.libraries.navigation.internal.perfetto.TriggerFactory;
import com.google.android.libraries.navigation.internal.upload.UploadClientFactory;
import com.google.android.libraries.navigation.internal.usage.AppIdentityFactory;
import com.google.android.libraries.navigation.internal.usage.UsageReporterFactory;
import com.google.android.libraries.navigation.internal.workinit.WorkManagerFactory;
import com.google.android.libraries.navigation.internal.workscheduling.WorkConstraintsFactory;
import java.util.concurrent.Executor;

/**
 * Holds one agp.a field per graph node; applicationProvider and executorRegistryProvider are
 * public so outside code can assign them, and every other field is private.
 */
public final class DashboardScreen implements QuoteActionDialog {

  /**
   * Built once when the class is loaded, from afs.e_2.a applied to zt.b.a. initGraph stores this
   * same reference in stringProvider, optionalListProvider, preferencesProvider and
   * eventListProvider, so those four fields name one object.
   */
  public static final com.google.android.libraries.navigation.internal.agp.a baseProvider = com.google.android.libraries.navigation.internal.afs.e_2.a(com.google.android.libraries.navigation.internal.zt.b.a);

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eventbus2.ThreadPoolConfig> threadPoolConfigProvider;

  /**
   * Has the same type as routeRequestProvider2 but is a separate field. This one feeds
   * QueuingExecutorFactory, ExecutorProvider and SnapshotLifecycleObserverFactory, while
   * routeRequestProvider2 feeds the RPC, transport, usage, upload, session tracker, dispatch gate
   * and DispatcherModule steps.
   */
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.routes.RouteRequest> routeRequestProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry> disposableRegistryProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.clientparams.EventHolder> eventHolderProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.routing2.LoggingConfig> loggingConfigProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.build.BuildInfo> buildInfoProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.version.VersionInfo> versionInfoProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.activity.ActivityTracker> activityProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.navstate.NavigationLogger> navigationLoggerProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.camera.CameraState> cameraProvider;

  /**
   * initGraph only reads this, as an argument of NavigationCoordinatorFactory.create, and never
   * assigns it.
   */
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.qj.CounterSupplier>> counterSupplierProvider;

  /**
   * Its type argument is act.MapConfig. RequestQueueFactory takes it before initGraph hands it to
   * afs.d.a with MapConfigModule.create(handlerProvider). The same reference later feeds
   * MapConfigFactory, CredentialsFactory, RendererConfigFactory, TelemetryFlagFactory and
   * CrashConfigFactory.
   */
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.act.MapConfig> executorProvider;

  /**
   * Public and never assigned in initGraph, yet read by many of its factories, from ManagerFactory
   * to EventListFactory. It must already hold its value when initGraph runs.
   */
  public com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

  /**
   * Read only by DispatcherModule.create, as one of its trailing inputs.
   */
  private com.google.android.libraries.navigation.internal.agp.a<ConnectivityMonitor> connectivityMonitorProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.netlog.NetworkLog> networkLogProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.network.ClientPropertiesManager> clientPropertiesProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.routes.RouteRequest> routeRequestProvider2;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.network.PerformanceMonitor> performanceMonitorProvider;

  /**
   * Read only as the first argument of DispatchGateFactory.create; rawProvider below is that
   * call's second argument.
   */
  private com.google.android.libraries.navigation.internal.agp.a<Boolean> booleanProvider;

  private com.google.android.libraries.navigation.internal.agp.a rawProvider;

  /**
   * Shared by RpcFactoryProvider, TransportProvider, UsageReporterFactory and UploadClientFactory;
   * initGraph only reads it.
   */
  private com.google.android.libraries.navigation.internal.agp.a<org.chromium.net.c> chromiumNetProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.netconfig.NetworkConfig> networkConfigProvider;

  /**
   * Public and only read here: by BackgroundExecutorFactory and by all three analytics factories
   * (client, session and event).
   */
  public com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.executor.ExecutorRegistry> executorRegistryProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.navstate.NavigationAgent> navigationAgentProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.navstate.NavigationEventSink> navigationEventSinkProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.navstate.NavigationTimer> navigationTimerProvider;

  private com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider2;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.navstate.NavigationCoordinator> navigationCoordinatorProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.network.ContextHolder> contextHolderProvider;

  private com.google.android.libraries.navigation.internal.agp.a<androidx.work.v> workManagerProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.workscheduling.WorkConstraints> workConstraintsProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dispatch.WorkScheduler> workSchedulerProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dispatch.ScheduledDispatcher> scheduledDispatcherProvider;

  /**
   * These four are declared as raw agp.a, so they take factory results without a type argument and
   * reads through them go unchecked.
   */
  private com.google.android.libraries.navigation.internal.agp.a dispatchPolicyProvider;

  private com.google.android.libraries.navigation.internal.agp.a dispatchStoreProvider;

  private com.google.android.libraries.navigation.internal.agp.a dispatchStorageProvider;

  private com.google.android.libraries.navigation.internal.agp.a dispatchGateProvider;

  private com.google.android.libraries.navigation.internal.agp.a analyticsClientProvider;

  /**
   * Receives the shared baseProvider in initGraph and is passed on as the last argument of
   * ClientConfigBuilderFactory.create.
   */
  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<String>> stringProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.clientparams.ClientConfigBuilder> clientConfigBuilderProvider;

  private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.display.DisplayInfo> displayInfoProvider;

  private com.google.android.libraries.navigation.internal.agp.a modelProvider;

  /**
   * All are declared raw in one statement. initGraph assigns most of them, but several are only
   * read there or handed to afs.d.a: channelProvider, preferenceProvider, handlerProvider,
   * mapRendererProvider, eventBusProvider2, runnableProvider, clockProvider5, analyticsProvider2,
   * cacheProvider2, configSourceProvider, sessionStateProvider, sensorProvider and
   * lifecycleHooksProvider. Their current values are what the factories receive.
   */
  private com.google.android.libraries.navigation.internal.agp.a managerProvider, stringProvider2, rpcFactoryProvider,
      channelProvider, preferenceProvider, configProvider, handlerProvider, transportProvider, networkRequestProvider,
      mapRendererProvider, eventBusProvider2, runnableProvider, queueProvider, queueSettingsProvider, queueStoreProvider,
      requestQueueProvider, dispatchQueueProvider, appIdentityProvider, handlerConfigProvider, usageReporterProvider,
      uploadClientProvider, navigationStateProvider, navigationHandleProvider, navQueueProvider,
      navigationRegistryProvider, navigationAdapterProvider, navigationAccessProvider, navigationDispatchProvider,
      audioPlayerProvider, clockProvider5, analyticsProvider2, cacheProvider2, configSourceProvider,
      analyticsSessionProvider, paramsFetcherProvider, sessionStateProvider, payloadProvider, analyticsEventProvider,
      sensorProvider, lifecycleHooksProvider, mapConfigViewModelProvider, mapConfigProvider, credentialCacheProvider,
      credentialsProvider, dispatcherProvider, listenersProvider, dispatcherSetProvider, optionalProvider,
      optionalListProvider, stringProvider3, listenerRegistryProvider, eventBusStoreProvider, executorProvider4,
      requestProvider, samplingProvider, samplingConfigProvider, clockProvider2, loggerProvider, preferencesListProvider,
      preferencesProvider, preferencesInstanceProvider, settingsStoreProvider, settingsProvider3, snapshotStoreProvider,
      accountProvider, accountListProvider, snapshotCollectorProvider, wrapperProvider, eventProvider2,
      eventListProvider, rawBindingProvider, listenerSetProvider, sessionCacheProvider, sessionViewModelProvider,
      sessionProvider2, lifecycleCoordinatorProvider, enabledFlagProvider2, flagListProvider, visibleFlagProvider,
      activityLifecycleTrackerProvider, accountStateProvider, tileProvider, readyFlagProvider, configProvider2,
      bundleProvider, resultProvider, lifecycleListenerProvider, crashProviders, crashReporterProvider;

  // Creates the networking, dispatch and event providers and binds the delegated ones.
  private final void initGraph() {
    // Comes first because RpcFactoryProvider.create, two statements down, takes it;
    // versionInfoProvider and applicationProvider are read as they stand.
    this.managerProvider = com.google.android.libraries.navigation.internal.afs.l_2.a(ManagerFactory.create(this.applicationProvider,
        this.versionInfoProvider));
    // The chained assignment puts one reference in both stringProvider2 and the local userAgent.
    // The local goes to RpcFactoryProvider and the field to TransportProvider, so both receive the
    // same object. The raw cast on buildInfoProvider only drops its type argument to match the
    // parameter.
    com.google.android.libraries.navigation.internal.agp.a userAgent = this.stringProvider2 = com.google.android.libraries.navigation.internal.afs.c.a(UserAgentProvider.create(this.applicationProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.buildInfoProvider));
    // Stored without an afs wrapper; RequestRouterFactory, when navigationStateProvider is built,
    // is its only reader.
    this.rpcFactoryProvider = RpcFactoryProvider.create(this.channelProvider, this.managerProvider, this.chromiumNetProvider, this.clientPropertiesProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.performanceMonitorProvider,
        ClockHolder.INSTANCE, this.preferenceProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.routeRequestProvider2, userAgent);
    // The result is stored in configProvider, and the cast recovers the ConfigFactory type so
    // NetworkRequestProvider.create can take it. The cast throws ClassCastException if create
    // returns another type. handlerProvider is read here, well before initGraph hands it to
    // afs.d.a.
    ConfigFactory configFactory = (ConfigFactory) (this.configProvider = ConfigFactory.create(this.handlerProvider));
    // networkRequestProvider is assigned inside the argument list, so it is set before
    // TransportProvider.create runs, and NavigationHandleFactory later receives the same
    // reference. configFactory and configProvider both reach this statement and name one object.
    this.transportProvider = TransportProvider.create(this.networkRequestProvider = com.google.android.libraries.navigation.internal.afs.c.a(NetworkRequestProvider.create(ServiceHolder.INSTANCE,
        this.networkConfigProvider, (com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider, this.eventBusProvider2, this.runnableProvider, configFactory)), this.chromiumNetProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.performanceMonitorProvider,
        ClockHolder.INSTANCE, this.preferenceProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.routeRequestProvider2, this.configProvider, this.stringProvider2, this.networkLogProvider);
    // The singleton DefaultQueuePolicyFactory.INSTANCE is cast to raw agp.a to fit the parameter;
    // RequestQueueFactory later takes the result together with the queue store.
    this.queueProvider = QueueFactory.create((com.google.android.libraries.navigation.internal.agp.a) DefaultQueuePolicyFactory.INSTANCE);
    // queueSettingsFactory and queueSettingsProvider hold one object; QueueStoreFactory.create
    // takes the typed local next.
    QueueSettingsFactory queueSettingsFactory = (QueueSettingsFactory) (this.queueSettingsProvider = QueueSettingsFactory.create(DefaultQueueSettingsFactory.INSTANCE));
    // Takes the same networkConfigProvider, mapRendererProvider, eventBusProvider2 and
    // runnableProvider that NetworkRequestProvider received, plus the queue settings. The local
    // queueStore goes to RequestQueueFactory.
    com.google.android.libraries.navigation.internal.agp.a queueStore = this.queueStoreProvider = com.google.android.libraries.navigation.internal.afs.c.a(QueueStoreFactory.create(this.networkConfigProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider, this.eventBusProvider2, queueSettingsFactory, this.runnableProvider));
    // executorProvider is passed here well before initGraph hands it to afs.d.a with
    // MapConfigModule.create(handlerProvider). The field is not reassigned in between, so
    // RequestQueueFactory holds the same object that later call receives.
    this.requestQueueProvider = RequestQueueFactory.create(this.queueProvider, queueStore, this.executorProvider, this.preferenceProvider);
    // Takes no inputs: the singleton DispatchQueueFactory.INSTANCE goes to afs.c.a as is.
    // RequestRouterFactory is its only reader in initGraph.
    this.dispatchQueueProvider = com.google.android.libraries.navigation.internal.afs.c.a(DispatchQueueFactory.INSTANCE);
    // Built only from applicationProvider; UsageReporterFactory is its sole reader.
    this.appIdentityProvider = AppIdentityFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider);
    // The second factory built over handlerProvider before that field is given to afs.d.a;
    // UsageReporterFactory takes the typed local.
    HandlerConfigFactory handlerConfigFactory = (HandlerConfigFactory) (this.handlerConfigProvider = HandlerConfigFactory.create(this.handlerProvider));
    // Combines chromiumNetProvider, the shared clock, routeRequestProvider2, the app identity and
    // the handler config. Its sole reader is RequestRouterFactory.
    this.usageReporterProvider = UsageReporterFactory.create(this.chromiumNetProvider,
        ClockHolder.INSTANCE,
        (com.google.android.libraries.navigation.internal.agp.a) this.routeRequestProvider2, this.appIdentityProvider, handlerConfigFactory,
        (com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider);
    // RequestRouterFactory takes the typed local uploadClientFactory rather than the field; both
    // name one object.
    UploadClientFactory uploadClientFactory = (UploadClientFactory) (this.uploadClientProvider = UploadClientFactory.create(this.chromiumNetProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.routeRequestProvider2));
    // Gathers the RPC factory, the retry and backoff singletons, the transport, the request and
    // dispatch queues, the usage reporter and the upload client. The result is the first argument
    // of DispatcherModule.create.
    this.navigationStateProvider = com.google.android.libraries.navigation.internal.afs.c.a(RequestRouterFactory.create(this.rpcFactoryProvider,
        RetryPolicyFactory.INSTANCE,
        BackoffPolicyFactory.INSTANCE, this.transportProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.requestQueueProvider, this.dispatchQueueProvider, this.usageReporterProvider, uploadClientFactory));
    // Reuses the networkRequestProvider set inside the transport statement, so it must stay after
    // that statement; channelProvider is read as is, as in RpcFactoryProvider.
    this.navigationHandleProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavigationHandleFactory.create(this.channelProvider,
        TimeoutPolicyFactory.INSTANCE, this.networkRequestProvider));
    // NavQueueFactory here, and NavigationAccessFactory below, take only mapRendererProvider, cast
    // raw as elsewhere.
    this.navQueueProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavQueueFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider));
    // navigationAdapterProvider is assigned inside the call and is NavigationRegistryFactory's
    // only input; no other statement in initGraph reads that field.
    this.navigationRegistryProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavigationRegistryFactory.create(this.navigationAdapterProvider = com.google.android.libraries.navigation.internal.afs.c.a(SessionTrackerProvider.create(this.applicationProvider,
        this.routeRequestProvider2))));
    this.navigationAccessProvider = NavigationAccessFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider);
    // NavigationDispatchFactory and AudioPlayerFactory both take only clientPropertiesProvider,
    // but only the audio player result goes through afs.c.a.
    this.navigationDispatchProvider = NavigationDispatchFactory.create(this.clientPropertiesProvider);
    this.audioPlayerProvider = com.google.android.libraries.navigation.internal.afs.c.a(AudioPlayerFactory.create(this.clientPropertiesProvider));
    // Pairs the shared ClockHolder.INSTANCE with mapRendererProvider; the agent is one of
    // NavigationCoordinatorFactory's inputs.
    this.navigationAgentProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavigationAgentFactory.create(ClockHolder.INSTANCE,
        (com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider));
    // Pairs the shared clock with eventBusProvider2 for the coordinator's event sink input.
    this.navigationEventSinkProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavigationEventSinkFactory.create(ClockHolder.INSTANCE,
        this.eventBusProvider2));
    // clockProvider5 is never assigned in initGraph; DispatchStoreFactory and DispatcherModule
    // also read it.
    this.navigationTimerProvider = com.google.android.libraries.navigation.internal.afs.c.a(NavigationTimerFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        this.clockProvider5));
    // executorProvider2 and the local backgroundExecutor both hold the afs.l_2.a result of
    // BackgroundExecutorFactory over executorRegistryProvider. NavigationCoordinatorFactory.create
    // takes the local as its last argument.
    com.google.android.libraries.navigation.internal.agp.a backgroundExecutor = this.executorProvider2 = com.google.android.libraries.navigation.internal.afs.l_2.a(BackgroundExecutorFactory.create(this.executorRegistryProvider,
        ClockHolder.INSTANCE));
    // Needs the navigation values built in the statements just above (handle, queue, registry,
    // access, dispatch, audio, agent, event sink, timer and background executor). It also reads
    // navigationLoggerProvider and counterSupplierProvider as they stand, so it must follow all of
    // those statements. The result is stored without afs.c.a and feeds DispatcherModule.
    this.navigationCoordinatorProvider = NavigationCoordinatorFactory.create(this.navigationHandleProvider, this.navQueueProvider, this.navigationRegistryProvider, this.navigationAccessProvider,
        this.navigationLoggerProvider, this.navigationDispatchProvider, this.audioPlayerProvider, this.navigationAgentProvider, this.navigationEventSinkProvider, this.navigationTimerProvider,
        ClockHolder.INSTANCE, this.counterSupplierProvider, backgroundExecutor);
    // Built from applicationProvider alone; DispatcherModule is its reader.
    this.contextHolderProvider = com.google.android.libraries.navigation.internal.afs.c.a(ContextHolderProvider.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider));
    // Built from applicationProvider; WorkSchedulerFactory is its only reader.
    this.workManagerProvider = WorkManagerFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider);
    // Built over preferenceProvider; WorkSchedulerFactory takes the typed local.
    WorkConstraintsFactory workConstraintsFactory = (WorkConstraintsFactory) (this.workConstraintsProvider = WorkConstraintsFactory.create(this.preferenceProvider));
    // workSchedulerProvider is assigned inside the argument list and is
    // ScheduledDispatcherFactory's only input. The scheduled dispatcher is then passed to
    // DispatcherModule.
    this.scheduledDispatcherProvider = com.google.android.libraries.navigation.internal.afs.c.a(ScheduledDispatcherFactory.create(this.workSchedulerProvider = WorkSchedulerFactory.create(this.workManagerProvider,
        workConstraintsFactory)));
    // DispatchPolicyFactory.INSTANCE is wrapped as is; DispatchGateFactory is the policy's reader.
    this.dispatchPolicyProvider = com.google.android.libraries.navigation.internal.afs.c.a(DispatchPolicyFactory.INSTANCE);
    // The dispatch chain runs store, then storage, then gate, each taking the one before. The
    // store needs only clockProvider5.
    com.google.android.libraries.navigation.internal.agp.a dispatchStore = this.dispatchStoreProvider = com.google.android.libraries.navigation.internal.afs.c.a(DispatchStoreFactory.create(this.clockProvider5));
    // Takes the dispatch store through the local dispatchStore, plus applicationProvider and the
    // shared clock.
    com.google.android.libraries.navigation.internal.agp.a dispatchStorage = this.dispatchStorageProvider = com.google.android.libraries.navigation.internal.afs.c.a(DispatchStorageFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        dispatchStore, ClockHolder.INSTANCE));
    // Takes booleanProvider, rawProvider, routeRequestProvider2, the clock, the dispatch policy
    // and dispatchStorage. DispatcherModule.create receives the typed local dispatchGateFactory.
    DispatchGateFactory dispatchGateFactory = (DispatchGateFactory) (this.dispatchGateProvider = DispatchGateFactory.create(this.booleanProvider,
        this.rawProvider, this.routeRequestProvider2, ClockHolder.INSTANCE, this.dispatchPolicyProvider, dispatchStorage));
    // The DispatcherModule value joins the navigation state, the coordinator, the context holder,
    // the scheduled dispatcher, the dispatch gate and more. It is handed with analyticsProvider2
    // to afs.d.a before any statement below reads that field. The last argument, afs.h_2.a, is
    // cast to raw agp.a to fit.
    com.google.android.libraries.navigation.internal.afs.d.a(this.analyticsProvider2,
        com.google.android.libraries.navigation.internal.afs.c.a(DispatcherModule.create(this.navigationStateProvider,
        this.navigationCoordinatorProvider, this.contextHolderProvider, this.preferenceProvider, ClockHolder.INSTANCE, this.eventBusProvider2, this.scheduledDispatcherProvider, this.cameraProvider, this.routeRequestProvider2, this.clockProvider5,
        DispatchDefaults.INSTANCE, this.cacheProvider2, dispatchGateFactory, this.connectivityMonitorProvider,
        (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.afs.h_2.a)));
    // Stored unwrapped; ParamsFetcherFactory and ModuleProvider both read it.
    this.analyticsClientProvider = AnalyticsClientFactory.create(this.analyticsProvider2, this.executorRegistryProvider);
    // defaultString and stringProvider both take the shared static baseProvider; nothing new is
    // built here.
    com.google.android.libraries.navigation.internal.agp.a defaultString = this.stringProvider = DashboardScreen.baseProvider;
    // Takes application, event bus, config source, build info, version info and the shared default
    // string. ParamsFetcherFactory and ModuleProvider read the result.
    this.clientConfigBuilderProvider = ClientConfigBuilderFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        this.eventBusProvider2, (com.google.android.libraries.navigation.internal.agp.a) this.configSourceProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.buildInfoProvider, this.versionInfoProvider, defaultString);
    // Built from applicationProvider alone and read only by ModuleProvider.
    this.displayInfoProvider = com.google.android.libraries.navigation.internal.afs.c.a(DisplayInfoFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider));
    // Combines mapRendererProvider with eventHolderProvider, which initGraph never assigns;
    // ModuleProvider reads the result.
    this.modelProvider = ModelProvider.create((com.google.android.libraries.navigation.internal.agp.a) this.mapRendererProvider,
        this.eventHolderProvider);
    // Built from analyticsProvider2 and executorRegistryProvider, like the analytics client above;
    // ModuleProvider reads it.
    this.analyticsSessionProvider = AnalyticsSessionFactory.create(this.analyticsProvider2, this.executorRegistryProvider);
    // The raw casts on clientConfigBuilderProvider, preferenceProvider and sessionStateProvider
    // only adjust static types. The result is ModuleProvider's paramsFetcher input.
    this.paramsFetcherProvider = ParamsFetcherFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        ClockHolder.INSTANCE, this.analyticsClientProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.clientConfigBuilderProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.preferenceProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.sessionStateProvider);
    // analyticsEventProvider is set inline from the third analytics factory and fed straight into
    // PayloadFactory with sessionStateProvider and preferenceProvider. ModuleProvider takes the
    // typed local payloadFactory.
    PayloadFactory payloadFactory = (PayloadFactory) (this.payloadProvider = PayloadFactory.create(this.analyticsEventProvider = AnalyticsEventFactory.create(this.analyticsProvider2,
        this.executorRegistryProvider), (com.google.android.libraries.navigation.internal.agp.a) this.sessionStateProvider, this.preferenceProvider));
    // ModuleProvider takes fifteen inputs, including the analytics and client-parameter values
    // built in the preceding statements, so it must come after them. Its wrapped result goes with
    // sensorProvider to afs.d.a, and ConfigProvider.create reads sensorProvider next.
    com.google.android.libraries.navigation.internal.afs.d.a(this.sensorProvider,
        com.google.android.libraries.navigation.internal.afs.c.a(ModuleProvider.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        this.sessionStateProvider, ClockHolder.INSTANCE, this.eventBusProvider2, this.analyticsClientProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.preferenceProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.clientConfigBuilderProvider, this.displayInfoProvider, this.cacheProvider2, this.modelProvider, this.analyticsSessionProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.lifecycleHooksProvider, this.paramsFetcherProvider,
        (com.google.android.libraries.navigation.internal.agp.a) payloadFactory, this.activityProvider)));
    // This step closes a loop. handlerProvider was read earlier by ConfigFactory, whose value fed
    // networkRequestProvider, then transportProvider, then navigationStateProvider, then the
    // DispatcherModule value given with analyticsProvider2. That field fed analyticsClientProvider
    // and the ModuleProvider value given with sensorProvider. Now
    // ConfigProvider.create(sensorProvider) is given with handlerProvider itself. The field is
    // never reassigned, so every earlier reader holds this same object.
    com.google.android.libraries.navigation.internal.afs.d.a(this.handlerProvider,
        ConfigProvider.create(this.sensorProvider));
    // MapConfigModule.create reads handlerProvider, which the previous statement handed to
    // afs.d.a. The result goes with executorProvider to afs.d.a; RequestQueueFactory already holds
    // executorProvider, and the config factories below read it.
    com.google.android.libraries.navigation.internal.afs.d.a(this.executorProvider,
        MapConfigModule.create(this.handlerProvider));
    // DashboardViewModel.create is applied to the MapConfigFactory value built over
    // executorProvider. The same pattern repeats below for the renderer, telemetry flag and crash
    // config values. DescriptorProvider and ReporterSetProvider read the result.
    this.mapConfigViewModelProvider = DashboardViewModel.create(this.mapConfigProvider = MapConfigFactory.create(this.executorProvider));
    // Built from eventBusProvider2; CredentialsFactory takes it through the local credentialCache.
    com.google.android.libraries.navigation.internal.agp.a credentialCache = this.credentialCacheProvider = com.google.android.libraries.navigation.internal.afs.c.a(CredentialCacheFactory.create(this.eventBusProvider2));
    // Must precede the dispatcher-set statement, which passes credentialsProvider to its first .a
    // call.
    this.credentialsProvider = CredentialsFactory.create(this.applicationProvider, this.loggingConfigProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.lifecycleHooksProvider, this.eventBusProvider2, this.cacheProvider2, credentialCache, this.executorProvider);
    com.google.android.libraries.navigation.internal.agp.a<Application> application = this.applicationProvider;
    // The single afs.k_2.a_5 value is passed as both trailing arguments of
    // DispatcherFactory.create; the local application only restates applicationProvider.
    com.google.android.libraries.navigation.internal.afs.f_2 emptySet = com.google.android.libraries.navigation.internal.afs.k_2.a_5;
    this.dispatcherProvider = DispatcherFactory.create((com.google.android.libraries.navigation.internal.agp.a) application,
        emptySet, emptySet);
    // Chains the two values built just above, credentialsProvider then dispatcherProvider, through
    // afs.k_2.a. ListenerSetProvider.create takes the result, and listenersProvider feeds
    // ListenerHubFactory.
    this.listenersProvider = ListenerSetProvider.create(this.dispatcherSetProvider = com.google.android.libraries.navigation.internal.afs.k_2.a(2,
        0).a(this.credentialsProvider).a(this.dispatcherProvider).a());
    // optionalListProvider takes the shared baseProvider inline, and ListenerRegistryFactory takes
    // ResultProvider's value.
    this.optionalProvider = ResultProvider.create(this.optionalListProvider = DashboardScreen.baseProvider);
    // The ListenerStoreFactory value is held in stringProvider3 and the local listenerStore.
    // ListenerRegistryFactory takes the local, and SnapshotCollectorFactory later reads the field.
    com.google.android.libraries.navigation.internal.agp.a listenerStore = this.stringProvider3 = com.google.android.libraries.navigation.internal.afs.c.a(ListenerStoreFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider));
    // Built from applicationProvider, the optional result and the listener store;
    // ListenerHubFactory reads it.
    this.listenerRegistryProvider = com.google.android.libraries.navigation.internal.afs.c.a(ListenerRegistryFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        this.optionalProvider, listenerStore));
    // The local eventBusStore goes to QueuingExecutorFactory; SnapshotLifecycleObserverFactory and
    // LifecycleCoordinatorFactory read the field.
    com.google.android.libraries.navigation.internal.agp.a eventBusStore = this.eventBusStoreProvider = com.google.android.libraries.navigation.internal.afs.c.a(EventBusStoreFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider));
    // routeRequestProvider feeds both the inner QueuingExecutorFactory and the outer
    // ExecutorProvider, and requestProvider is set inline. executorProvider4 is later read by
    // SamplingConfigProviderFactory, SnapshotLifecycleObserverFactory, the activity lifecycle
    // tracker and LifecycleCoordinatorFactory.
    this.executorProvider4 = com.google.android.libraries.navigation.internal.afs.c.a(ExecutorProvider.create(this.requestProvider = com.google.android.libraries.navigation.internal.afs.c.a(QueuingExecutorFactory.create(this.routeRequestProvider,
        eventBusStore)), this.routeRequestProvider, this.threadPoolConfigProvider));
    // Takes the static SamplingHolder.samplingProvider through afs.c.a; the local sampling goes to
    // the sampling config factory.
    com.google.android.libraries.navigation.internal.agp.a sampling = this.samplingProvider = com.google.android.libraries.navigation.internal.afs.c.a(SamplingHolder.samplingProvider);
    // Needs executorProvider4 from above; ListenerHubFactory takes the typed local
    // samplingConfigFactory.
    SamplingConfigProviderFactory samplingConfigFactory = (SamplingConfigProviderFactory) (this.samplingConfigProvider = SamplingConfigProviderFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        this.executorProvider4, sampling));
    // clockProvider2 holds the ListenerHubFactory value, which needs the listener set, the
    // listener registry, disposableRegistryProvider and the sampling config built above.
    // SnapshotLifecycleObserverFactory and LifecycleCoordinatorFactory read it.
    this.clockProvider2 = ListenerHubFactory.create(this.listenersProvider, this.listenerRegistryProvider, this.disposableRegistryProvider, samplingConfigFactory);
    // Needs mapConfigViewModelProvider; SnapshotCollectorFactory and
    // SnapshotLifecycleObserverFactory read it.
    this.loggerProvider = DescriptorProvider.create(this.mapConfigViewModelProvider);
    // preferencesProvider takes baseProvider inline. The chain then runs preferences list,
    // preferences instance, proto store and settings store, each statement taking the one before.
    PreferencesListFactory preferencesListFactory = (PreferencesListFactory) (this.preferencesListProvider = PreferencesListFactory.create(this.preferencesProvider = DashboardScreen.baseProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider));
    // Wraps the preferences instance in afs.c.a; ProtoStoreFactory takes the local.
    com.google.android.libraries.navigation.internal.agp.a preferencesInstance = this.preferencesInstanceProvider = com.google.android.libraries.navigation.internal.afs.c.a(PreferencesInstanceFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        preferencesListFactory));
    // settingsProvider3 is set inline and is SettingsStoreFactory's only input;
    // SnapshotLifecycleObserverFactory reads settingsStoreProvider.
    this.settingsStoreProvider = SettingsStoreFactory.create(this.settingsProvider3 = ProtoStoreFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider,
        preferencesInstance));
    // Built from applicationProvider alone; SnapshotCollectorFactory reads it.
    this.snapshotStoreProvider = SnapshotStoreFactory.create((com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider);
    // accountListProvider and accountProvider are both set inline: ChallengeRule2 over the shared
    // clock, then ClockAdapterProvider over that. SnapshotCollectorFactory takes the typed local;
    // AccountStateFactory and ClockProvider later read the field.
    ClockAdapterProvider clockAdapter = (ClockAdapterProvider) (this.accountProvider = ClockAdapterProvider.create(this.accountListProvider = ChallengeRule2.create(ClockHolder.INSTANCE)));
    // Must follow the listener store, snapshot store, clock adapter and loggerProvider statements;
    // SnapshotLifecycleObserverFactory is its reader.
    this.snapshotCollectorProvider = SnapshotCollectorFactory.create(this.stringProvider3, this.snapshotStoreProvider, clockAdapter, this.loggerProvider);
    // Three fields are set in one expression, innermost first. eventListProvider takes
    // baseProvider, eventProvider2 takes the afs.l_2.a value of EventListFactory, and
    // wrapperProvider takes the EventWrapperFactory value built over it. eventProvider2 is reused
    // by EnabledFlagFactory, TileFactory, VisibleFactory and EventResultFactory.
    com.google.android.libraries.navigation.internal.agp.a eventWrapper = this.wrapperProvider = com.google.android.libraries.navigation.internal.afs.c.a(EventWrapperFactory.create(this.eventProvider2 = com.google.android.libraries.navigation.internal.afs.l_2.a(EventListFactory.create(this.eventListProvider = DashboardScreen.baseProvider,
        (com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider))));
    // Takes nine inputs from the listener, snapshot and event chains above; its value goes only
    // into ReporterSetProvider, through the local rawBinding.
    com.google.android.libraries.navigation.internal.agp.a rawBinding = this.rawBindingProvider = com.google.android.libraries.navigation.internal.afs.c.a(SnapshotLifecycleObserverFactory.create(this.clockProvider2,
        (com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider, this.eventBusStoreProvider, this.routeRequestProvider, this.loggerProvider, this.settingsStoreProvider, this.snapshotCollectorProvider, eventWrapper, this.executorProvider4));
    // Joins the DashboardViewModel map-config value with the snapshot lifecycle observer.
    this.listenerSetProvider = ReporterSetProvider.create(this.mapConfigViewModelProvider, rawBinding);
    // The second use of the DashboardViewModel.create pattern, here over RendererConfigFactory.
    // LifecycleCoordinatorFactory reads sessionCacheProvider, and LifecycleListenerFactory reads
    // sessionViewModelProvider.
    this.sessionCacheProvider = SessionModelProvider.create(this.sessionViewModelProvider = DashboardViewModel.create(this.sessionProvider2 = RendererConfigFactory.create(this.executorProvider)));
    // A fresh afs.d instance is stored first so that ActivityLifecycleTrackerFactory can receive
    // this field. LifecycleCoordinatorFactory, which takes that tracker, is built later, and its
    // wrapped value is handed with this same instance to afs.d.a. Moving this line below the
    // tracker statement would give the tracker the field's earlier value instead.
    this.lifecycleCoordinatorProvider = new com.google.android.libraries.navigation.internal.afs.d<>();
    // Built over eventProvider2; the activity lifecycle tracker takes it.
    this.enabledFlagProvider2 = com.google.android.libraries.navigation.internal.afs.c.a(EnabledFlagFactory.create(this.eventProvider2));
    // The third DashboardViewModel.create use, over TelemetryFlagFactory on executorProvider; the
    // tracker takes the local flagList.
    com.google.android.libraries.navigation.internal.agp.a flagList = this.flagListProvider = DashboardViewModel.create(this.visibleFlagProvider = TelemetryFlagFactory.create(this.executorProvider));
    // Receives lifecycleCoordinatorProvider before afs.d.a is called with it; the tracker's own
    // value is in turn an input of LifecycleCoordinatorFactory below.
    this.activityLifecycleTrackerProvider = com.google.android.libraries.navigation.internal.afs.c.a(ActivityLifecycleTrackerFactory.newTracker(this.lifecycleCoordinatorProvider,
        this.enabledFlagProvider2, flagList, this.executorProvider4));
    // Built over accountProvider, set by the clock-adapter statement; LifecycleCoordinatorFactory
    // takes it.
    this.accountStateProvider = AccountStateFactory.create(this.accountProvider);
    // The tile here and the ready flag below are both built over eventProvider2, and both go to
    // LifecycleCoordinatorFactory.
    this.tileProvider = com.google.android.libraries.navigation.internal.afs.c.a(TileFactory.create(this.eventProvider2));
    this.readyFlagProvider = com.google.android.libraries.navigation.internal.afs.c.a(VisibleFactory.create(this.eventProvider2));
    // configProvider2 takes the ClockProvider value over accountProvider inline. TriggerFactory
    // builds on it, and bundleProvider is another LifecycleCoordinatorFactory input.
    this.bundleProvider = com.google.android.libraries.navigation.internal.afs.c.a(TriggerFactory.create(this.configProvider2 = ClockProvider.create(this.accountProvider)));
    // Built over eventProvider2; LifecycleCoordinatorFactory takes the local eventResult as its
    // last argument.
    com.google.android.libraries.navigation.internal.agp.a eventResult = this.resultProvider = com.google.android.libraries.navigation.internal.afs.c.a(EventResultFactory.create(this.eventProvider2));
    // LifecycleCoordinatorFactory takes eleven inputs, each built above. This step completes the
    // pairing begun with new afs.d: the instance the tracker already holds is handed to afs.d.a
    // along with the coordinator value.
    com.google.android.libraries.navigation.internal.afs.d.a(this.lifecycleCoordinatorProvider,
        com.google.android.libraries.navigation.internal.afs.c.a(LifecycleCoordinatorFactory.create(this.clockProvider2,
        (com.google.android.libraries.navigation.internal.agp.a) this.applicationProvider, this.eventBusStoreProvider, this.sessionCacheProvider, this.activityLifecycleTrackerProvider, this.accountStateProvider, this.tileProvider, this.executorProvider4, this.readyFlagProvider, this.bundleProvider, eventResult)));
    // Reads lifecycleCoordinatorProvider only after the afs.d.a call above; its other input is the
    // session view model.
    this.lifecycleListenerProvider = LifecycleListenerFactory.create(this.sessionViewModelProvider, this.lifecycleCoordinatorProvider);
    // The fourth and last DashboardViewModel.create use, over CrashConfigFactory built on
    // executorProvider. It reads executorProvider after that field was handed to afs.d.a.
    this.crashProviders = DashboardViewModel.create(this.crashReporterProvider = CrashConfigFactory.create(this.executorProvider));
  }
}
