/*
 * Builds a dependency graph by turning an Application, a DataStoreModule and a name string into a
 * network of providers held in instance fields. wireDependencies makes each provider from a
 * factory create call, often wrapping it in Providers.cached or ScopedProviders.single. It passes
 * providers made earlier as arguments, so the order of statements follows the order of
 * dependencies. Where two providers need each other, a DelegateProvider is made first and handed
 * to its consumers, then given its target later with DelegateProvider.setDelegate.
 * preferenceProvider and lifecycleHooksProvider are closed this way. The provider fields hold null
 * until wireDependencies has assigned them.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.gmm.base.logging.LoggingModuleFactory;
import com.google.android.libraries.navigation.internal.account.UserAccount;
import com.google.android.libraries.navigation.internal.activity.ActivityTracker;
import com.google.android.libraries.navigation.internal.appstate.FlushFactory;
import com.google.android.libraries.navigation.internal.userevents.FlushSchedulerFactory;
import com.google.android.libraries.navigation.internal.appstate.LifecycleHooksFactory;
import com.google.android.libraries.navigation.internal.appstate.ScreenStateFactory;
import com.google.android.libraries.navigation.internal.audio.AudioDefaults;
import com.google.android.libraries.navigation.internal.audio.AudioFocusFactory;
import com.google.android.libraries.navigation.internal.audio.AudioPlayerFactory;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.build.BuildFlagsFactory;
import com.google.android.libraries.navigation.internal.build.BuildInfo;
import com.google.android.libraries.navigation.internal.build.BuildInfoHolder;
import com.google.android.libraries.navigation.internal.build.BuildVersionFactory;
import com.google.android.libraries.navigation.internal.buildflags.BuildFlags;
import com.google.android.libraries.navigation.internal.cache.DiskCacheFactory;
import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.camera.CameraControllerFactory;
import com.google.android.libraries.navigation.internal.cameraview.CameraViewSharedContextFactory;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLoggerFactory;
import com.google.android.libraries.navigation.internal.clientparams.ConnectivitySettingsFactory;
import com.google.android.libraries.navigation.internal.clientparams.LoggingConfigFactory;
import com.google.android.libraries.navigation.internal.clientparams.LoggingFlagFactory;
import com.google.android.libraries.navigation.internal.clientparams.MapParametersFactory;
import com.google.android.libraries.navigation.internal.clientparams.NavigationParametersFactory;
import com.google.android.libraries.navigation.internal.clientparams.OverrideParametersFactory;
import com.google.android.libraries.navigation.internal.clientparams.ParameterStore;
import com.google.android.libraries.navigation.internal.clientparams.ParameterStoreFactory;
import com.google.android.libraries.navigation.internal.clientparams.StoreConfigFactory;
import com.google.android.libraries.navigation.internal.clientparams.TelemetryParametersFactory;
import com.google.android.libraries.navigation.internal.clientparams.TimerConfigFactory;
import com.google.android.libraries.navigation.internal.collect.FixedMap;
import com.google.android.libraries.navigation.internal.config.MapConfigHolder;
import com.google.android.libraries.navigation.internal.config.MapConfigHolderFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivitySettings;
import com.google.android.libraries.navigation.internal.connectivity.StoreConfig;
import com.google.android.libraries.navigation.internal.counters.CounterLogger;
import com.google.android.libraries.navigation.internal.crash.CrashReporterFactory;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.datastore.DataStoreBindingFactory;
import com.google.android.libraries.navigation.internal.accountstoreimpl.DataStoreFactory;
import com.google.android.libraries.navigation.internal.accountstoreimpl.DataStoreModule;
import com.google.android.libraries.navigation.internal.display.DisplayMetricsFactory;
import com.google.android.libraries.navigation.internal.eventbus.EventBusFactory;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistryModule;
import com.google.android.libraries.navigation.internal.eventbus2.ThreadPoolConfig;
import com.google.android.libraries.navigation.internal.eventbus2.ThreadPoolProvider;
import com.google.android.libraries.navigation.internal.eventbus2.TypeProvider;
import com.google.android.libraries.navigation.internal.events.EventLogger;
import com.google.android.libraries.navigation.internal.events.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.flags.LifecycleFlags;
import com.google.android.libraries.navigation.internal.flags.ServiceFlags;
import com.google.android.libraries.navigation.internal.foreground.ForegroundStateFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceConfigFactory;
import com.google.android.libraries.navigation.internal.guidanceui.GuidanceControllerFactory;
import com.google.android.libraries.navigation.internal.icons.IconSet;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.input.InputDefaultsFactory;
import com.google.android.libraries.navigation.internal.input.InputHandlerFactory;
import com.google.android.libraries.navigation.internal.lifecycle.ActivityTrackerFactory;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.simulatedlocation.LocationSourceFactory;
import com.google.android.libraries.navigation.internal.sync.Transfer;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.maploading.MapLoaderFactory;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitorFactory;
import com.google.android.libraries.navigation.internal.metrics.EventMetricsFactory;
import com.google.android.libraries.navigation.internal.navigator.Navigator;
import com.google.android.libraries.navigation.internal.navigator.NavigatorFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorPreferencesFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorServiceFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorSessionFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorStateFactory;
import com.google.android.libraries.navigation.internal.navmode.NavigationModeFactory;
import com.google.android.libraries.navigation.internal.notification.NotificationBuilderFactory;
import com.google.android.libraries.navigation.internal.notification.NotificationChannelFactory;
import com.google.android.libraries.navigation.internal.overlay.OverlayManagerFactory;
import com.google.android.libraries.navigation.internal.preferences.PreferenceObserverFactory;
import com.google.android.libraries.navigation.internal.providers.DelegateProvider;
import com.google.android.libraries.navigation.internal.providers.InstanceProvider;
import com.google.android.libraries.navigation.internal.providers.Providers;
import com.google.android.libraries.navigation.internal.providers.ScopedProviders;
import com.google.android.libraries.navigation.internal.renderer.MapRendererFactory;
import com.google.android.libraries.navigation.internal.rendering.RenderScheduler;
import com.google.android.libraries.navigation.internal.rendering.RenderSchedulerFactory;
import com.google.android.libraries.navigation.internal.report.Reporter;
import com.google.android.libraries.navigation.internal.reportservice.ReporterImpl;
import com.google.android.libraries.navigation.internal.reportservice.ReporterImplFactory;
import com.google.android.libraries.navigation.internal.reportservice.ReportingDefaults;
import com.google.android.libraries.navigation.internal.reportservice.ReportingService;
import com.google.android.libraries.navigation.internal.reportservice.ReportingServiceFactory;
import com.google.android.libraries.navigation.internal.resources.RendererResourcesFactory;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.routing2.NavigationParameters;
import com.google.android.libraries.navigation.internal.routing2.TimerConfig;
import com.google.android.libraries.navigation.internal.screen.ScreenInfoFactory;
import com.google.android.libraries.navigation.internal.search.SearchService;
import com.google.android.libraries.navigation.internal.session.SessionInfo;
import com.google.android.libraries.navigation.internal.sessioninfo.SessionInfoFactory;
import com.google.android.libraries.navigation.internal.settings.Settings;
import com.google.android.libraries.navigation.internal.settings.SettingsFactory;
import com.google.android.libraries.navigation.internal.telemetry.CountersNameHolder;
import com.google.android.libraries.navigation.internal.telemetry.DataTransportSender;
import com.google.android.libraries.navigation.internal.telemetry.DataTransportSenderFactory;
import com.google.android.libraries.navigation.internal.telemetry.LoggingEnabledFlagFactory;
import com.google.android.libraries.navigation.internal.telemetry.PreferenceStoreFactory;
import com.google.android.libraries.navigation.internal.telemetry.PrimaryCounterLoggerFactory;
import com.google.android.libraries.navigation.internal.telemetry.SecondaryCounterLoggerFactory;
import com.google.android.libraries.navigation.internal.telemetry.SharedObjectProviderHolder;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryDefaults;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryOptions;
import com.google.android.libraries.navigation.internal.telemetry.TransportMapFactory;
import com.google.android.libraries.navigation.internal.threading.BackgroundExecutorFactory;
import com.google.android.libraries.navigation.internal.threading.ExecutorFactory;
import com.google.android.libraries.navigation.internal.threading.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.threading.ThreadingFactory;
import com.google.android.libraries.navigation.internal.threading.UserAccountFactory;
import com.google.android.libraries.navigation.internal.tiles.TileSettings;
import com.google.android.libraries.navigation.internal.clock.ClockHolder;
import com.google.android.libraries.navigation.internal.timezone.DesugarTimeZoneAdapterFactory;
import com.google.android.libraries.navigation.internal.timezone.TimeZoneManagerFactory;
import com.google.android.libraries.navigation.internal.userevents.EventUploaderFactory;
import com.google.android.libraries.navigation.internal.userevents.TaskRunnerFactory;
import com.google.android.libraries.navigation.internal.upload.UploadConfigFactory;
import com.google.android.libraries.navigation.internal.upload.UploadSchedulerFactory;
import com.google.android.libraries.navigation.internal.upload.UserEventsFactory;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceControllerFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceEnabledFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceGuidanceFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceOutputFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceSettingsFactory;
import java.util.concurrent.Executor;

// Wires the application's dependency graph; this part builds and links the providers.
public final class DependencyGraph implements AppGraph {
    /**
     * Static, so every DependencyGraph shares this one InstanceProvider; wireDependencies assigns
     * it to both lazyThreadPoolConfigProvider and lazySearchServiceProvider.
     */
    public static final Provider baseProvider = InstanceProvider.of(TileDefaults.INSTANCE);
    private Provider<Lazy<ThreadPoolConfig>> lazyThreadPoolConfigProvider;
    private Provider<ThreadPoolConfig> threadPoolConfigProvider;
    private Provider<RouteRequest> routeRequestProvider;
    private Provider<DisposableRegistry> disposableRegistryProvider;
    private Provider<ParameterStore> parameterStoreProvider;
    private Provider<LoggingConfig> loggingConfigProvider;
    private Provider<StoreConfig> storeProvider;
    private Provider<BuildInfo> buildInfoProvider;
    private Provider<BuildFlags> buildFlagsProvider;
    private Provider<DataStore> dataStoreProvider;
    private Provider<ActivityTracker> activityProvider;
    private Provider<RenderScheduler> renderSchedulerProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<CameraController> cameraProvider;
    private Provider<ReporterImpl> reporterImplProvider;
    private Provider<Reporter> reporterProvider;
    private Provider<Lazy<Reporter>> lazyReporterProvider;
    private Provider<MapConfig> mapConfigProvider;
    private Provider<MapConfigHolder> mapConfigHolderProvider;
    private Provider<SessionInfo> sessionInfoProvider;
    private Provider<TimerConfig> timerProvider;
    private Provider<NavigationParameters> navigationParametersProvider;
    private Provider<MemoryMonitor> memoryMonitorProvider;
    private Provider<Lazy<SearchService>> lazySearchServiceProvider;
    /**
     * Public, unlike the other provider fields here, and set first in wireDependencies because
     * most factories below take it as an argument.
     */
    public Provider<Application> applicationProvider;
    private Provider<Settings> settingsProvider;
    private Provider<ConnectivitySettings> connectivitySettingsProvider;
    private Provider<EventLogger> eventLoggerProvider;
    private Provider<Navigator> navigatorProvider;
    /**
     * Keyed by String and filled by TransportMapFactory; it is the only input of
     * DataTransportSenderFactory, which both counter loggers read.
     */
    private Provider<FixedMap<String, com.google.android.datatransport.f_2<Transfer.Envelope>>> transportMapProvider;
    private Provider<DataTransportSender> dataTransportSenderProvider;
    private Provider<CounterLogger> primaryCounterLoggerProvider;
    private Provider<CounterLogger> secondaryCounterLoggerProvider;
    private Provider<UserAccount> userAccountProvider;
    private Provider<ReportingService> reportingServiceProvider;
    private Provider<Boolean> loggingEnabledProvider;
    /**
     * Built by RouteRequestFactory from threadingProvider and the clock, so it is a separate
     * object from routeRequestProvider, which comes from TypeProvider.
     */
    private Provider<RouteRequest> backgroundRouteRequestProvider;
    private Provider<Boolean> voiceEnabledProvider;

    // Delegate providers are created first and get their targets once the providers they need exist.
    private final void wireDependencies(DataStoreModule dataStoreModule, Application application, String name) {
        // Wrapping the Application in an InstanceProvider lets it be passed wherever a Provider is
        // expected; the raw (Provider) casts below reuse this same object as a Provider of other
        // types, such as Context.
        this.applicationProvider = InstanceProvider.of(application);
        // The nested assignments run innermost first: lazyThreadPoolConfigProvider gets
        // baseProvider, ThreadPoolProvider wraps that as threadPoolConfigProvider, and
        // TypeProvider wraps that as routeRequestProvider, so all three fields are set by the end
        // of the statement.
        routeRequestProvider = Providers.cached(TypeProvider.create(threadPoolConfigProvider = Providers.cached(ThreadPoolProvider.create(lazyThreadPoolConfigProvider = baseProvider))));
        disposableRegistryProvider = Providers.cached(DisposableRegistryModule.INSTANCE);
        // threadingProvider is assigned inside this expression and must exist before
        // executorProvider is built, because ExecutorFactory takes it. The camera, renderer,
        // background executor and route request providers further down reuse the same cached
        // threadingProvider.
        executorProvider = ScopedProviders.single(ExecutorFactory.create(threadingProvider = Providers.cached(ThreadingFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE)),
                ClockHolder.INSTANCE));
        eventBusProvider = Providers.cached(EventBusFactory.create((Provider) this.applicationProvider));
        parameterStoreProvider = Providers.cached(ParameterStoreFactory.INSTANCE);
        // handlerProvider starts as an empty DelegateProvider. Logging, store, timer, navigation,
        // map, telemetry, connectivity, logging flag and guidance config providers, as well as the
        // camera, crash reporter and reporting service, all read from this one object, so a target
        // set on it reaches all of them.
        loggingConfigProvider = LoggingConfigFactory.create(handlerProvider = new DelegateProvider());
        // Built on the same handlerProvider as loggingConfigProvider and left unwrapped, unlike
        // the cached providers around it.
        storeProvider = StoreConfigFactory.create(handlerProvider);
        navigationModeProvider = Providers.cached(NavigationModeFactory.INSTANCE);
        // The renderer resources are kept in a local so the next statement can pass them to
        // MapRendererFactory without re-reading the field.
        Provider rendererResources = rendererResourcesProvider = Providers.cached(RendererResourcesFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE));
        // The map renderer needs both threading and renderer resources, so it has to follow those
        // two assignments; the camera, render scheduler, lifecycle hooks, display metrics,
        // reporting service and navigator session all take it later.
        mapRendererProvider = Providers.cached(MapRendererFactory.create(threadingProvider,
                rendererResources));
        // buildInfoProvider is assigned inside this call and then read again by the navigator and
        // the reporting service, so both share the single-scoped build info behind the build
        // flags.
        buildFlagsProvider = ScopedProviders.single(BuildFlagsFactory.create(buildInfoProvider = ScopedProviders.single(BuildInfoHolder.buildInfoFactory)));
        // dataStoreProvider is the bare DataStoreFactory fed by executorProvider, so the executor
        // must already be built. Only the bound, cached result of DataStoreBindingFactory is
        // handed on, to the crash reporter, event uploader, user events, upload scheduler,
        // lifecycle hooks and reporting service.
        boundDataStoreProvider = Providers.cached(DataStoreBindingFactory.create(dataStoreModule,
                dataStoreProvider = DataStoreFactory.create((Provider) executorProvider)));
        this.activityProvider = ActivityTrackerFactory.create((Provider) this.applicationProvider);
        // The name argument is exposed as a provider so the navigator and reporting service can
        // take it like any other dependency.
        stringProvider = InstanceProvider.of(name);
        renderSchedulerProvider = Providers.cached(RenderSchedulerFactory.create(ClockHolder.INSTANCE,
                (Provider) mapRendererProvider));
        // The cast works only if LocationSourceFactory.create returns a LocationSourceFactory
        // object; otherwise it throws ClassCastException while wiring. The typed local is what
        // CameraControllerFactory receives.
        LocationSourceFactory locationSourceFactory = (LocationSourceFactory) (locationSourceProvider = LocationSourceFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE));
        // The camera controller is assembled from providers made above (threading, map renderer,
        // parameter store, handler, location source), so it cannot move earlier. The local camera
        // is reused at once by the reporter.
        Provider camera = cameraProvider = Providers.cached(CameraControllerFactory.create(threadingProvider,
                (Provider) mapRendererProvider,
                (Provider) parameterStoreProvider, handlerProvider, locationSourceFactory));
        // Three fields come from one statement: reporterImplProvider is the bare factory,
        // reporterProvider caches it, and lazyReporterProvider is built on the cached one. Direct
        // and lazy access therefore go through the same cached reporter, which the reporting
        // service later takes.
        lazyReporterProvider = LazyProviderFactory.create(reporterProvider = Providers.cached(reporterImplProvider = ReporterImplFactory.create(this.applicationProvider,
                TelemetryDefaults.INSTANCE,
                (Provider) executorProvider, camera)));
        // mapConfigProvider is a DelegateProvider that MapConfigHolderFactory receives here. The
        // reporting service also takes it directly later, so both read the same delegate.
        mapConfigHolderProvider = Providers.cached(MapConfigHolderFactory.create(mapConfigProvider = new DelegateProvider()));
        // Created empty because the preference store it will point to is built from
        // reportingServiceProvider, which sits near the end of the method. Everything built before
        // the setDelegate call, such as the memory monitor, crash reporter, lifecycle hooks and
        // logging module, keeps a reference to this delegate rather than to the store.
        preferenceProvider = new DelegateProvider<>();
        sessionInfoProvider = Providers.cached(SessionInfoFactory.INSTANCE);
        timerProvider = TimerConfigFactory.create(handlerProvider);
        // As with the location source, the cast relies on create returning a
        // NavigationParametersFactory; the typed local is what MemoryMonitorFactory takes.
        NavigationParametersFactory navigationParametersFactory = (NavigationParametersFactory) (navigationParametersProvider = NavigationParametersFactory.create(handlerProvider));
        // The memory monitor takes preferenceProvider while it still has no target; it is safe to
        // hand over here because the object is a delegate whose target is filled in later.
        memoryMonitorProvider = Providers.cached(MemoryMonitorFactory.create((Provider) this.applicationProvider,
                sessionInfoProvider, (Provider) preferenceProvider, timerProvider, navigationParametersFactory,
                (Provider) executorProvider));
        lazySearchServiceProvider = baseProvider;
        // Left unwrapped and passed to the crash reporter, lifecycle hooks and reporting service.
        processInfoProvider = ProcessInfoFactory.create((Provider) this.applicationProvider);
        inputDefaultsProvider = Providers.cached(InputDefaultsFactory.INSTANCE);
        mapParametersProvider = MapParametersFactory.create(handlerProvider);
        clearcutLoggerProvider = ClearcutLoggerFactory.create(this.applicationProvider);
        // Made empty because LifecycleHooksFactory needs the crash reporter and flush scheduler,
        // and both of those take the lifecycle hooks in turn. The cycle is closed by the
        // setDelegate call below.
        lifecycleHooksProvider = new DelegateProvider<>();
        // The preference observer is built on the still-empty preferenceProvider, and the crash
        // reporter is handed both.
        Provider preferenceObserver = preferenceObserverProvider = Providers.cached(PreferenceObserverFactory.create(preferenceProvider));
        // The crash reporter takes lifecycleHooksProvider and preferenceProvider before either has
        // a target; it depends on the delegates being filled in before it first reads them.
        crashReporterProvider = Providers.cached(CrashReporterFactory.create(this.applicationProvider,
                clearcutLoggerProvider, boundDataStoreProvider, preferenceProvider, (Provider) lifecycleHooksProvider, preferenceObserver, processInfoProvider, handlerProvider));
        // This is a separate single-scoped executor built from the same threadingProvider as
        // executorProvider; only the input handler takes it directly.
        Provider backgroundExecutor = backgroundExecutorProvider = ScopedProviders.single(BackgroundExecutorFactory.create(threadingProvider,
                ClockHolder.INSTANCE));
        // The input handler gets both executors and the camera, so it must follow all three
        // assignments.
        inputHandlerProvider = Providers.cached(InputHandlerFactory.create((Provider) this.applicationProvider,
                backgroundExecutor, executorProvider, cameraProvider));
        screenStateProvider = Providers.cached(ScreenStateFactory.create((Provider) this.applicationProvider));
        // overlayProvider is a fresh DelegateProvider. The overlay manager built on it is later
        // passed to the event uploader.
        overlayManagerProvider = OverlayManagerFactory.create(overlayProvider = new DelegateProvider(),
                threadingProvider);
        // The cast relies on create returning an UploadConfigFactory; the typed local feeds
        // TaskRunnerFactory. It depends on activityProvider, so it follows that assignment.
        UploadConfigFactory uploadConfigFactory = (UploadConfigFactory) (uploadConfigProvider = UploadConfigFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE,
                (Provider) this.activityProvider));
        // The task runner takes the clock, executor, camera, logging config and the upload config
        // just built; its typed local goes into the event uploader.
        TaskRunnerFactory taskRunnerFactory = (TaskRunnerFactory) (taskRunnerProvider = TaskRunnerFactory.create(ClockHolder.INSTANCE,
                (Provider) executorProvider, cameraProvider, loggingConfigProvider, uploadConfigFactory));
        // The event uploader combines the bound data store, the overlay manager, the executor, the
        // task runner and the logging config, so it has to come after all of them.
        eventUploaderProvider = Providers.cached(EventUploaderFactory.create(boundDataStoreProvider,
                overlayManagerProvider, (Provider) executorProvider, taskRunnerFactory,
                ClockHolder.INSTANCE, loggingConfigProvider));
        // User events are kept in a local so the upload scheduler on the next statement can take
        // them together with the event uploader.
        Provider userEvents = userEventsProvider = Providers.cached(UserEventsFactory.create(boundDataStoreProvider,
                preferenceProvider, loggingConfigProvider, eventBusProvider));
        // The upload scheduler joins the event uploader and the user events with the executor,
        // logging config, event bus and data store; the lifecycle hooks then take the scheduler.
        uploadSchedulerProvider = Providers.cached(UploadSchedulerFactory.create(eventUploaderProvider,
                userEvents, executorProvider, loggingConfigProvider, eventBusProvider, boundDataStoreProvider));
        // Copies the field into a local of the same name, which shadows the field; the local is
        // then passed twice to ForegroundStateFactory, once through a raw cast and once typed.
        Provider<ActivityTracker> activityProvider = this.activityProvider;
        // Sets both foregroundStateFactory and the cached foregroundStateProvider in one
        // expression, so both hold references built on the same factory object.
        foregroundStateProvider = Providers.cached(foregroundStateFactory = ForegroundStateFactory.create((Provider) activityProvider,
                activityProvider, (Provider) this.applicationProvider));
        // The flush provider takes the executor and logging config; the flush scheduler on the
        // next statement wraps it.
        Provider flush = flushProvider = Providers.cached(FlushFactory.create(executorProvider,
                loggingConfigProvider));
        Provider flushScheduler;
        // The flush scheduler receives lifecycleHooksProvider while it is still empty; it is among
        // the inputs the lifecycle hooks need, so it must exist before the setDelegate call below.
        flushSchedulerProvider = flushScheduler = Providers.cached(FlushSchedulerFactory.create(ClockHolder.INSTANCE,
                flush, loggingConfigProvider, (Provider) lifecycleHooksProvider));
        // Closes the lifecycle cycle: now that the crash reporter, input handler, screen state,
        // upload scheduler, foreground state and flush scheduler exist, the delegate gets a cached
        // LifecycleHooksFactory built from them. Moving this earlier would hand
        // LifecycleHooksFactory null for any field not yet assigned.
        DelegateProvider.setDelegate(lifecycleHooksProvider,
                Providers.cached(LifecycleHooksFactory.create((Provider) this.applicationProvider,
                memoryMonitorProvider, ClockHolder.INSTANCE,
                (Provider) mapRendererProvider, loggingConfigProvider, boundDataStoreProvider, cameraProvider, preferenceProvider, executorProvider, lazySearchServiceProvider, processInfoProvider, inputDefaultsProvider, mapParametersProvider,
                (Provider) crashReporterProvider, inputHandlerProvider, screenStateProvider, uploadSchedulerProvider, foregroundStateProvider, flushScheduler,
                LifecycleFlags.INSTANCE)));
        // Built after the lifecycle delegate is filled but before preferenceProvider is, so of its
        // two delegate inputs only the lifecycle one has a target at this point.
        Provider loggingModule = loggingModuleProvider = Providers.cached(LoggingModuleFactory.create(ClockHolder.INSTANCE,
                preferenceProvider, (Provider) lifecycleHooksProvider));
        // The map loader needs the logging module, so it has to follow it; the reporting service
        // takes the loader later.
        mapLoaderProvider = Providers.cached(MapLoaderFactory.create(eventBusProvider,
                TileSettings.INSTANCE, mapConfigHolderProvider, loggingModule));
        eventMetricsProvider = Providers.cached(EventMetricsFactory.create(eventBusProvider));
        telemetryParametersProvider = TelemetryParametersFactory.create(handlerProvider);
        // The double casts through the raw Provider change only the generic type at compile time;
        // because of erasure no check is made on what the providers return, so the executor and
        // application providers must really supply an Executor and a Context.
        diskCacheProvider = DiskCacheFactory.create((Provider<Executor>) (Provider) executorProvider,
                (Provider<Context>) (Provider) this.applicationProvider);
        // The desugar time zone adapter reads from preferenceProvider, which still has no target
        // here, and is stored in a local for the time zone manager.
        Provider desugarTimeZoneAdapter = desugarTimeZoneAdapterProvider = Providers.cached(DesugarTimeZoneAdapterFactory.create(preferenceProvider));
        // The time zone manager needs the disk cache, the adapter, the camera and the executor.
        // Its local is reused by CameraViewSharedContextFactory.
        Provider timeZoneManager = timeZoneManagerProvider = Providers.cached(TimeZoneManagerFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE, diskCacheProvider, desugarTimeZoneAdapter, cameraProvider, executorProvider));
        // The shared camera view context combines the event bus, the time zone manager, the
        // handler and the executor; the navigator takes it next.
        cameraViewSharedContextProvider = Providers.cached(CameraViewSharedContextFactory.create(eventBusProvider,
                timeZoneManager, handlerProvider, (Provider) executorProvider));
        buildVersionProvider = ScopedProviders.single(BuildVersionFactory.INSTANCE);
        // Display metrics depend on the event bus and the map renderer. The local is passed
        // straight into ScreenInfoFactory, which the navigator and guidance controller read.
        Provider displayMetrics = displayMetricsProvider = Providers.cached(DisplayMetricsFactory.create(this.applicationProvider,
                eventBusProvider, (Provider) mapRendererProvider));
        screenInfoProvider = Providers.cached(ScreenInfoFactory.create((Provider) this.applicationProvider,
                displayMetrics));
        settingsProvider = Providers.cached(SettingsFactory.create((Provider) this.applicationProvider,
                (Provider) executorProvider));
        // Another handler-backed config provider; it is also the only input of the voice settings
        // built further down.
        connectivitySettingsProvider = ConnectivitySettingsFactory.create(handlerProvider);
        // The same cached event logger goes to both the navigator and the reporting service.
        Provider eventLogger = eventLoggerProvider = Providers.cached(EventLoggerFactory.create(eventBusProvider));
        // The navigator is built from providers made above, including the camera view context,
        // build info, build flags, build version, screen info, name, settings, store config,
        // navigation mode and connectivity settings, so it has to come after all of them.
        navigatorProvider = Providers.cached(NavigatorFactory.create(this.applicationProvider,
                eventBusProvider, (Provider) cameraViewSharedContextProvider,
                (Provider) buildInfoProvider, buildFlagsProvider, buildVersionProvider, screenInfoProvider, stringProvider, settingsProvider, storeProvider, navigationModeProvider, connectivitySettingsProvider,
                ServiceFlags.INSTANCE, eventLogger));
        // transportMapProvider is built and cached inside this call, then wrapped by
        // DataTransportSenderFactory, which is left unwrapped. The cast again relies on create
        // returning that factory type.
        DataTransportSenderFactory dataTransportSenderFactory = (DataTransportSenderFactory) (dataTransportSenderProvider = DataTransportSenderFactory.create(transportMapProvider = Providers.cached(TransportMapFactory.create((Provider) this.applicationProvider,
                CountersNameHolder.instance,
                SharedObjectProviderHolder.instance))));
        // dataTransportSenderFactory is the same object as dataTransportSenderProvider, cast back
        // to a raw Provider here. The primary and secondary loggers therefore share one sender
        // provider and differ only in their factory.
        primaryCounterLoggerProvider = Providers.cached(PrimaryCounterLoggerFactory.create(this.applicationProvider,
                (Provider) dataTransportSenderFactory,
                CountersNameHolder.instance));
        secondaryCounterLoggerProvider = Providers.cached(SecondaryCounterLoggerFactory.create(this.applicationProvider,
                (Provider) dataTransportSenderProvider,
                CountersNameHolder.instance));
        Provider userAccount;
        userAccountProvider = userAccount = ScopedProviders.single(UserAccountFactory.INSTANCE);
        // The reporting service is the widest consumer here: it takes the navigator, both counter
        // loggers, the map loader, event metrics, telemetry parameters, mapConfigProvider and the
        // lazy reporter. This is why it sits after all of them and why preferenceProvider, which
        // it helps build, could only be filled in after it.
        reportingServiceProvider = Providers.cached(ReportingServiceFactory.create(this.applicationProvider,
                loggingConfigProvider, storeProvider, navigationModeProvider, executorProvider, (Provider) mapRendererProvider, eventBusProvider,
                (Provider) buildInfoProvider, buildFlagsProvider, boundDataStoreProvider,
                (Provider) this.activityProvider, stringProvider,
                CountersNameHolder.instance, renderSchedulerProvider,
                ClockHolder.INSTANCE,
                TelemetryOptions.INSTANCE, lazyReporterProvider,
                ServiceFlags.INSTANCE, mapConfigHolderProvider,
                (Provider) mapLoaderProvider, eventMetricsProvider, mapConfigProvider, telemetryParametersProvider, navigatorProvider, processInfoProvider, primaryCounterLoggerProvider, secondaryCounterLoggerProvider, handlerProvider, userAccount,
                eventLoggerProvider));
        // The logging flag is built on handlerProvider, the enabled flag is built on the logging
        // flag, and the cast recovers the LoggingEnabledFlagFactory type that
        // PreferenceStoreFactory takes.
        LoggingEnabledFlagFactory loggingEnabledFlagFactory = (LoggingEnabledFlagFactory) (loggingEnabledProvider = LoggingEnabledFlagFactory.create(loggingFlagProvider = LoggingFlagFactory.create(handlerProvider)));
        // Closes the preference cycle: the delegate handed out since its creation now points at a
        // cached preference store built from the reporting service, the reporting defaults, the
        // executor and the logging flag. Providers created before this line see the store only
        // through the delegate; those after it get the delegate with its target already in place.
        DelegateProvider.setDelegate(preferenceProvider,
                Providers.cached(PreferenceStoreFactory.create(reportingServiceProvider,
                ReportingDefaults.INSTANCE,
                (Provider) executorProvider, loggingEnabledFlagFactory)));
        // Uses the same threadingProvider and clock as the executors; only the navigator state
        // takes this route request provider.
        Provider backgroundRouteRequest = backgroundRouteRequestProvider = ScopedProviders.single(RouteRequestFactory.create(threadingProvider,
                ClockHolder.INSTANCE));
        // Unwrapped navigator state over the event bus, parameter store, preferences and
        // background route request; the voice guidance and navigator session both take it.
        navigatorStateProvider = NavigatorStateFactory.create(eventBusProvider,
                (Provider) parameterStoreProvider, preferenceProvider, backgroundRouteRequest);
        guidanceConfigProvider = GuidanceConfigFactory.create(eventBusProvider, handlerProvider);
        // A local alias of the application provider, passed twice to NavigatorServiceFactory, once
        // through a raw cast and once typed.
        Provider<Application> appProvider = this.applicationProvider;
        navigatorServiceProvider = Providers.cached(NavigatorServiceFactory.create((Provider) appProvider,
                ClockHolder.INSTANCE, preferenceProvider, loggingConfigProvider, appProvider));
        // The cast relies on create returning a NotificationChannelFactory; the typed local goes
        // straight into the guidance controller.
        NotificationChannelFactory notificationChannelFactory = (NotificationChannelFactory) (notificationChannelProvider = NotificationChannelFactory.create(loggingConfigProvider,
                (Provider) this.applicationProvider));
        // The guidance controller needs the navigator service and screen info, and it takes
        // lifecycleHooksProvider, which by now has its target.
        guidanceControllerProvider = Providers.cached(GuidanceControllerFactory.create((Provider) this.applicationProvider,
                ClockHolder.INSTANCE, screenInfoProvider,
                (Provider) navigatorServiceProvider, sessionInfoProvider,
                (Provider) lifecycleHooksProvider, preferenceProvider, cameraProvider, notificationChannelFactory));
        // Voice enabled is single-scoped and shared by the voice guidance and the voice
        // controller.
        voiceEnabledProvider = ScopedProviders.single(VoiceEnabledFactory.INSTANCE);
        navigatorPreferencesProvider = Providers.cached(NavigatorPreferencesFactory.create(preferenceProvider));
        // Voice settings are derived only from connectivitySettingsProvider and go into the voice
        // guidance.
        voiceSettingsProvider = ScopedProviders.single(VoiceSettingsFactory.create(connectivitySettingsProvider));
        // The notification builder combines the logging config, the icon set and the application;
        // the cast keeps its factory type for VoiceGuidanceFactory.
        NotificationBuilderFactory notificationBuilderFactory = (NotificationBuilderFactory) (notificationBuilderProvider = NotificationBuilderFactory.create(loggingConfigProvider,
                IconSet.INSTANCE,
                (Provider) this.applicationProvider));
        Provider<Application> voiceAppProvider = this.applicationProvider;
        // Voice guidance brings together the navigator state, guidance config, guidance
        // controller, executor, voice enabled, navigator service, navigator preferences, voice
        // settings, notification builder, event bus and preferences, so it must follow each of
        // them.
        voiceGuidanceProvider = Providers.cached(VoiceGuidanceFactory.create((Provider) voiceAppProvider,
                (Provider) voiceAppProvider, navigatorStateProvider, guidanceConfigProvider,
                (Provider) guidanceControllerProvider,
                (Provider) executorProvider, voiceEnabledProvider,
                (Provider) navigatorServiceProvider, navigatorPreferencesProvider, voiceSettingsProvider, notificationBuilderFactory, eventBusProvider, preferenceProvider));
        // speechProvider starts empty; the raw DelegateProvider local is what VoiceOutputFactory
        // receives on the next statement.
        DelegateProvider speechDelegate = (DelegateProvider) (speechProvider = new DelegateProvider<>());
        // voiceOutputProvider is cached from the voice guidance and the speech delegate, and the
        // audio player wraps it with AudioDefaults, unwrapped.
        audioPlayerProvider = AudioPlayerFactory.create(voiceOutputProvider = Providers.cached(VoiceOutputFactory.create(voiceGuidanceProvider,
                speechDelegate)), AudioDefaults.INSTANCE);
        AudioFocusFactory audioFocusFactory = (AudioFocusFactory) (audioFocusProvider = AudioFocusFactory.create(AudioDefaults.INSTANCE));
        // The voice controller joins the audio player, the audio focus factory and voice enabled;
        // the navigator session takes it last.
        voiceControllerProvider = Providers.cached(VoiceControllerFactory.create(audioPlayerProvider,
                audioFocusFactory, voiceEnabledProvider));
        // overrideSourceProvider is a fresh DelegateProvider. The override parameters built on it
        // are cast back to their factory type for NavigatorSessionFactory.
        OverrideParametersFactory overrideParametersFactory = (OverrideParametersFactory) (overrideParametersProvider = OverrideParametersFactory.create(overrideSourceProvider = new DelegateProvider()));
        // The navigator session comes last because it depends on the navigator state, the voice
        // controller, the map renderer, the event bus and the override parameters, which together
        // sit at the end of the voice and navigation chains.
        navigatorSessionProvider = Providers.cached(NavigatorSessionFactory.create(navigatorStateProvider,
                voiceControllerProvider, (Provider) mapRendererProvider, eventBusProvider, overrideParametersFactory));
    }
}
