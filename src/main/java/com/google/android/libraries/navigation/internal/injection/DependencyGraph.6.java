/*
 * Builds the provider graph for the navigation services. initializeServiceProviders creates a
 * provider for each service from its factory, hands each factory the provider fields it depends
 * on, and stores the results in fields; initializeSessionProviders then adds session-level
 * providers that read fields set by the first method. Most providers are wrapped with
 * ScopedProviders.of or SingleCheck.provider, and several also keep their inner source and adapter
 * factories in fields. Because each factory receives a field's current value, statements must run
 * in dependency order, and cycles among guidance session, audio focus, indicators and presenter
 * are closed through three DelegateFactory placeholders filled in later. metricsRecorder resolves
 * one provider on demand.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;
import com.google.android.libraries.navigation.internal.alerts.AlertSchedulerFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsSinkAdapterFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsSinkFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementPlayer;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementPlayerFactory;
import com.google.android.libraries.navigation.internal.appstate.AppStateTracker;
import com.google.android.libraries.navigation.internal.audio.AudioFocusManagerFactory;
import com.google.android.libraries.navigation.internal.audiofocus.AudioFocusManager;
import com.google.android.libraries.navigation.internal.binding.AbsentProvider;
import com.google.android.libraries.navigation.internal.binding.DelegateFactory;
import com.google.android.libraries.navigation.internal.binding.ScopedProviders;
import com.google.android.libraries.navigation.internal.binding.SingleCheck;
import com.google.android.libraries.navigation.internal.cache.CacheConfigFactory;
import com.google.android.libraries.navigation.internal.cache.CacheEntryAdapterFactory;
import com.google.android.libraries.navigation.internal.cache.CacheEntryFactory;
import com.google.android.libraries.navigation.internal.cache.CacheIndexFactory;
import com.google.android.libraries.navigation.internal.calibration.CalibrationFactory;
import com.google.android.libraries.navigation.internal.calibration.CalibrationSignalFactory;
import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.compass.Compass;
import com.google.android.libraries.navigation.internal.compass.CompassFactory;
import com.google.android.libraries.navigation.internal.connection.ConnectionManager;
import com.google.android.libraries.navigation.internal.contextual.ContextualState;
import com.google.android.libraries.navigation.internal.injection.CrashReporter;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsLog;
import com.google.android.libraries.navigation.internal.diagnosticsimpl.DiagnosticsLogFactory;
import com.google.android.libraries.navigation.internal.display.DisplayConfig;
import com.google.android.libraries.navigation.internal.display.DisplayMetricsSource;
import com.google.android.libraries.navigation.internal.download.DownloadClient;
import com.google.android.libraries.navigation.internal.drivingmode.DrivingModeStateManagerFactory;
import com.google.android.libraries.navigation.internal.eventlog.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.events.EventDispatcherFactory;
import com.google.android.libraries.navigation.internal.notification2.ForegroundNotifier;
import com.google.android.libraries.navigation.internal.notification2.ForegroundNotifierFactory;
import com.google.android.libraries.navigation.internal.foreground.ForegroundStateFactory;
import com.google.android.libraries.navigation.internal.notification2.NotificationBuilder;
import com.google.android.libraries.navigation.internal.notification2.NotificationBuilderFactory;
import com.google.android.libraries.navigation.internal.gestures.GestureHandlerFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStateFactory;
import com.google.android.libraries.navigation.internal.guidance.IndicatorControllerFactory;
import com.google.android.libraries.navigation.internal.guidancesession.GuidanceSessionFactory;
import com.google.android.libraries.navigation.internal.guidancesession.SessionConfigFactory;
import com.google.android.libraries.navigation.internal.guidancesession.SessionCoordinatorFactory;
import com.google.android.libraries.navigation.internal.indicatorimpl.IndicatorFactory;
import com.google.android.libraries.navigation.internal.indicatorimpl.IndicatorRegistryFactory;
import com.google.android.libraries.navigation.internal.indicatorlayout.IndicatorLayoutFactory;
import com.google.android.libraries.navigation.internal.indicators.IndicatorController;
import com.google.android.libraries.navigation.internal.indicatorstyle.IndicatorStyleFactory;
import com.google.android.libraries.navigation.internal.indicatorviews.IndicatorPresenterFactory;
import com.google.android.libraries.navigation.internal.indicatorviews.IndicatorViewBinderFactory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.interaction.InteractionListenerFactory;
import com.google.android.libraries.navigation.internal.labels.LabelLayoutFactory;
import com.google.android.libraries.navigation.internal.labels.LabelRendererFactory;
import com.google.android.libraries.navigation.internal.layout.LabelLayout;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleObserverRegistryFactory;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleTrackerFactory;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.location.LocationSourceFactory;
import com.google.android.libraries.navigation.internal.mapengine.MapEngine;
import com.google.android.libraries.navigation.internal.mapengine.MapEngineFactory;
import com.google.android.libraries.navigation.internal.markers.MarkerManager;
import com.google.android.libraries.navigation.internal.metrics.MetricsRecorder;
import com.google.android.libraries.navigation.internal.network.NetworkStatus;
import com.google.android.libraries.navigation.internal.notifications.NotificationColors;
import com.google.android.libraries.navigation.internal.notifications.NotificationColorsFactory;
import com.google.android.libraries.navigation.internal.overlay.OverlayManagerFactory;
import com.google.android.libraries.navigation.internal.permissions.PermissionCheckerFactory;
import com.google.android.libraries.navigation.internal.platform.PlatformInfo;
import com.google.android.libraries.navigation.internal.platform.PlatformServices;
import com.google.android.libraries.navigation.internal.promptplayback.PromptPlayerFactory;
import com.google.android.libraries.navigation.internal.prompts.PromptQueueFactory;
import com.google.android.libraries.navigation.internal.prompts.PromptSchedulerFactory;
import com.google.android.libraries.navigation.internal.prompts.PromptThrottleFactory;
import com.google.android.libraries.navigation.internal.protos.ClientParameters;
import com.google.android.libraries.navigation.internal.region.RegionDetector;
import com.google.android.libraries.navigation.internal.region.RegionDetectorFactory;
import com.google.android.libraries.navigation.internal.rendering.RenderLoopFactory;
import com.google.android.libraries.navigation.internal.reroute.RerouteConfigFactory;
import com.google.android.libraries.navigation.internal.reroute.RerouteControllerFactory;
import com.google.android.libraries.navigation.internal.reroute.ReroutePolicyFactory;
import com.google.android.libraries.navigation.internal.reroute.RerouteTriggerFactory;
import com.google.android.libraries.navigation.internal.sensors.SensorRegistry;
import com.google.android.libraries.navigation.internal.sensors.SensorRegistryFactory;
import com.google.android.libraries.navigation.internal.services.ServiceHolderFactory;
import com.google.android.libraries.navigation.internal.speech.SpeechEngineFactory;
import com.google.android.libraries.navigation.internal.speech.SpeechQueueFactory;
import com.google.android.libraries.navigation.internal.speedlimits.SpeedLimitMonitorFactory;
import com.google.android.libraries.navigation.internal.storage.PrimaryStore;
import com.google.android.libraries.navigation.internal.storage.PrimaryStoreAdapterFactory;
import com.google.android.libraries.navigation.internal.storage.PrimaryStoreFactory;
import com.google.android.libraries.navigation.internal.storage.SecondaryStoreAdapterFactory;
import com.google.android.libraries.navigation.internal.storage.SecondaryStoreFactory;
import com.google.android.libraries.navigation.internal.sync.SyncScheduler;
import com.google.android.libraries.navigation.internal.sync.SyncSchedulerFactory;
import com.google.android.libraries.navigation.internal.system.LocationManagerFactory;
import com.google.android.libraries.navigation.internal.system.SerialExecutorFactory;
import com.google.android.libraries.navigation.internal.system.TaskRunnerFactory;
import com.google.android.libraries.navigation.internal.threading.TaskRunner;
import com.google.android.libraries.navigation.internal.tiles.TileFetcher;
import com.google.android.libraries.navigation.internal.tiles.TileFetcherFactory;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatterFactory;
import com.google.android.libraries.navigation.internal.timing.ClockProviderFactory;
import com.google.android.libraries.navigation.internal.trackers.TrackerFactory;
import com.google.android.libraries.navigation.internal.traffic2.TrafficLayer;
import com.google.android.libraries.navigation.internal.traffic.TrafficLayerFactory;
import com.google.android.libraries.navigation.internal.vehiclelink.LinkController;
import com.google.android.libraries.navigation.internal.vehiclelink.LinkControllerFactory;
import com.google.android.libraries.navigation.internal.vehiclelink.LinkStatusMonitor;
import com.google.android.libraries.navigation.internal.vehiclelink.LinkStatusMonitorFactory;
import com.google.android.libraries.navigation.internal.viewport.ViewportState;
import com.google.android.libraries.navigation.internal.voice.VoiceGuidanceFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceSettingsFactory;
import com.google.android.libraries.navigation.internal.waypoints.WaypointStore;
import com.google.android.libraries.navigation.internal.waypointstore.WaypointStoreFactory;
import java.util.concurrent.Executor;

// Wires the application's providers together.
public final class DependencyGraph implements AppGraph {
    /**
     * Provider fields shared between the two initializer methods and the accessor; each is null
     * until an initializer assigns it, so any factory built from a field before that assignment
     * receives null.
     */
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<ConnectionManager> connectionManagerProvider;
    public Provider<DisplayConfig> displayConfigProvider;
    public Provider<DisplayMetricsSource> displayMetricsSourceProvider;
    public Provider<PlatformServices> platformServicesProvider;
    public Provider<AppStateTracker> appStateTrackerProvider;
    public Provider<NotificationColors> notificationColorsProvider;
    public Provider<LinkStatusMonitor> linkStatusMonitorProvider;
    public Provider<LinkController> linkControllerProvider;
    public Provider<SensorRegistry> sensorRegistryProvider;
    public Provider<CrashReporter> crashReporterProvider;
    public Provider<MapEngine> mapEngineProvider;
    /**
     * Private providers that factories here read but that no statement shown here assigns, so they
     * must be set before initializeServiceProviders runs.
     */
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<ClientParameters> clientParametersProvider;
    private Provider<ContextualState> contextualStateProvider;
    private Provider<CameraController> cameraControllerProvider;
    private Provider<ViewportState> viewportStateProvider;
    private Provider<MarkerManager> markerManagerProvider;
    public Provider<PrimaryStore> primaryStoreProvider;
    public Provider<NotificationBuilder> notificationBuilderProvider;
    public Provider<ForegroundNotifier> foregroundNotifierProvider;
    public Provider<DiagnosticsLog> diagnosticsLogProvider;
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<AnnouncementPlayer> announcementPlayerProvider;
    public Provider<AudioFocusManager> audioFocusManagerProvider;
    public Provider<IndicatorController> indicatorControllerProvider;
    public Provider<RegionDetector> regionDetectorProvider;
    public Provider<LabelLayout> labelLayoutProvider;
    public Provider<PlatformInfo> platformInfoProvider;
    public Provider<LocationSource> locationSourceProvider;
    /**
     * Raw-typed, like the grouped private fields below; it is built from the same coreModule and
     * amProvider2 inputs as the storage providers.
     */
    public Provider cacheConfigProvider;
    public Provider<WaypointStore> waypointStoreProvider;
    public Provider<TrafficLayer> trafficLayerProvider;
    public Provider<TileFetcher> tileFetcherProvider;
    public Provider<Compass> compassProvider;
    /**
     * Assigned from a SerialExecutorFactory built over executorProvider3, so serial work shares
     * the executor that many other factories here receive.
     */
    public Provider<Executor> serialExecutorProvider;
    public Provider<TaskRunner> taskRunnerProvider;
    public Provider<SyncScheduler> syncSchedulerProvider;
    public Provider<Application> applicationProvider;
    private Provider<DownloadClient> downloadClientProvider;
    /**
     * Several lines below declare a wrapped provider together with the inner factories it was
     * built from (for example, source, adapter and outer provider for each store), so each layer
     * stays reachable by its own field.
     */
    private Provider lifecycleTrackerProvider, lifecycleObserverRegistryProvider;
    private Provider primaryStoreAdapterProvider, primaryStoreSourceProvider;
    private Provider secondaryStoreProvider, secondaryStoreAdapterProvider, secondaryStoreSourceProvider;
    private Provider renderLoopProvider, cacheEntryAdapterProvider, cacheEntrySourceProvider, analyticsSinkProvider, analyticsSinkAdapterProvider, analyticsSinkSourceProvider;
    private Provider labelRendererProvider, serviceHolderProvider, sessionStateProvider, resourceCacheProvider, calibrationProvider, calibrationSignalProvider;
    private Provider guidanceStateProvider, guidanceClockProvider, alertSchedulerProvider, alertSchedulerSourceProvider, trackerProvider, trackerSourceProvider, eventLoggerProvider;
    /**
     * The reroute fields hold the trigger, policy, config and controller providers; the controller
     * is built from the other three, so they are assigned first.
     */
    private Provider trackingCoordinatorProvider, trackingCoordinatorSourceProvider, rerouteTriggerProvider, reroutePolicyProvider, rerouteConfigProvider, rerouteControllerProvider;
    private Provider mapPreferencesProvider, routeDownloadManagerProvider, cacheIndexProvider, subcomponentBuilderProvider, subcomponentFactoryProvider, subcomponentCreatorProvider;
    private Provider permissionCheckerProvider, foregroundStateProvider, voiceSettingsProvider, voiceGuidanceProvider, voiceGuidanceSourceProvider, speechEngineProvider, speechEngineSourceProvider, speechQueueProvider;
    private Provider promptThrottleProvider, promptQueueProvider, promptPlayerProvider, guidanceSessionProvider, audioFocusManagerSourceProvider, gestureProvider2, promptSchedulerProvider;
    /**
     * indicatorProvider and indicatorPresenterProvider start as DelegateFactory placeholders and
     * receive their real targets later in initializeServiceProviders.
     */
    private Provider sessionConfigProvider, sessionCoordinatorProvider, sessionCoordinatorSourceProvider, indicatorProvider, indicatorPresenterProvider, indicatorStyleProvider, indicatorLayoutProvider;
    private Provider indicatorViewBinderProvider, indicatorSourceProvider, indicatorRegistryProvider, timeFormatterProvider, locationManagerProvider;
    /**
     * Session-level providers set only by initializeSessionProviders.
     */
    private Provider drivingModeStateManagerProvider, interactionListenerProvider, arrivalDetectorProvider, arrivalNotifierProvider, speedLimitMonitorProvider, tripSummaryProvider, etaCalculatorProvider;

    /**
     * Assigns the service provider fields in dependency order. Fields such as applicationProvider,
     * connectionManagerProvider, handlerProvider, preferenceProvider, executorProvider3,
     * amProvider2 and coreModule are read but not assigned here, so they must hold values before
     * this runs. The raw (Provider) casts throughout only drop generic types so a field fits a
     * factory parameter; they leave the object itself unchanged.
     */
    private final void initializeServiceProviders() {
        // Factories with no inputs are referenced through a shared INSTANCE; factories with inputs
        // are built with create(...) from other providers.
        appStateTrackerProvider = ScopedProviders.of(AppStateTrackerFactory.INSTANCE);
        // Depends only on applicationProvider, which must already be assigned.
        notificationColorsProvider = ScopedProviders.of(NotificationColorsFactory.create(applicationProvider));
        // Shares connectionManagerProvider with the link controller below, so both receive the
        // same provider object.
        linkStatusMonitorProvider = LinkStatusMonitorFactory.create(connectionManagerProvider);
        // The clock input comes from ClockProviderFactory.INSTANCE, the same clock factory object
        // passed to many factories below.
        linkControllerProvider = LinkControllerFactory.create(connectionManagerProvider,
                (Provider) applicationProvider,
                (Provider) serviceStateProvider,
                (Provider) executorProvider3, platformServicesProvider,
                ClockProviderFactory.INSTANCE);
        // handlerProvider goes to many factories here, including the speech engine, speech queue,
        // prompt queue, session config and location source.
        sensorRegistryProvider = ScopedProviders.of(SensorRegistryFactory.create(handlerProvider));
        // The assignment inside the call stores the wrapped observer registry in its field and
        // hands that same object to the lifecycle tracker factory.
        lifecycleTrackerProvider = ScopedProviders.of(LifecycleTrackerFactory.create(lifecycleObserverRegistryProvider = ScopedProviders.of(LifecycleObserverRegistryFactory.INSTANCE)));
        crashReporterProvider = ScopedProviders.of(CrashReporterFactory.INSTANCE);
        // The field and the cast local refer to the same object; the cast lets it be passed on as
        // a MapEngineFactory to the render loop factory.
        MapEngineFactory mapEngineFactory = (MapEngineFactory) (mapEngineProvider = MapEngineFactory.create(preferenceProvider));
        // The render loop takes the display providers together with the map engine factory from
        // the line above, so that line must come first.
        ScopedProviders.of(renderLoopProvider = RenderLoopFactory.create(applicationProvider,
                (Provider) displayMetricsSourceProvider,
                ClockProviderFactory.INSTANCE,
                (Provider) mapRendererProvider, mapEngineFactory,
                (Provider) displayConfigProvider));
        // Each store is built in three layers: a source factory from coreModule and amProvider2,
        // an adapter factory over that source, and a SingleCheck provider over the adapter; every
        // layer is stored in its own field.
        primaryStoreProvider = SingleCheck.provider(primaryStoreAdapterProvider = PrimaryStoreAdapterFactory.create(primaryStoreSourceProvider = PrimaryStoreFactory.create(coreModule,
                amProvider2)));
        // Assigned here so tileFetcherProvider, built near the end of this method, receives a
        // non-null secondary store provider.
        secondaryStoreProvider = SingleCheck.provider(secondaryStoreAdapterProvider = SecondaryStoreAdapterFactory.create(secondaryStoreSourceProvider = SecondaryStoreFactory.create(coreModule,
                amProvider2)));
        SingleCheck.provider(cacheEntryAdapterProvider = CacheEntryAdapterFactory.create(cacheEntrySourceProvider = CacheEntryFactory.create(coreModule,
                amProvider2)));
        // Same three-layer shape as the stores above, using the same coreModule and amProvider2
        // inputs.
        analyticsSinkProvider = SingleCheck.provider(analyticsSinkAdapterProvider = AnalyticsSinkAdapterFactory.create(analyticsSinkSourceProvider = AnalyticsSinkFactory.create(coreModule,
                amProvider2)));
        // Label rendering and label layout, set further down, are both built from
        // labelSourceProvider.
        labelRendererProvider = LabelRendererFactory.create(labelSourceProvider);
        // The service holder takes only applicationProvider.
        serviceHolderProvider = ServiceHolderFactory.create(applicationProvider);
        // Assigned from a no-input factory instance and wrapped like the other scoped providers.
        sessionStateProvider = ScopedProviders.of(SessionStateFactory.INSTANCE);
        ScopedProviders.of(OverlayManagerFactory.create(viewportStateProvider,
                preferenceProvider, cameraControllerProvider, amProvider2, overlayResourcesProvider, overlaySettingsProvider, markerManagerProvider, ClockProviderFactory.INSTANCE, clientParametersProvider, overlayEventSinkProvider));
        resourceCacheProvider = ScopedProviders.of(ResourceCacheFactory.INSTANCE);
        // The local and the field refer to the same wrapped provider, so the foreground notifier
        // below is handed exactly the object stored in notificationBuilderProvider.
        Provider notificationBuilder = notificationBuilderProvider = ScopedProviders.of(NotificationBuilderFactory.create(applicationProvider));
        foregroundNotifierProvider = ScopedProviders.of(ForegroundNotifierFactory.create(applicationProvider,
                notificationBuilder));
        // calibrationSignalProvider is assigned inside this call and later reused by the tracker
        // factory, so this line must precede it; calibrationProvider itself feeds the alert
        // scheduler.
        calibrationProvider = CalibrationFactory.create(calibrationSignalProvider = CalibrationSignalFactory.create(applicationProvider,
                calibrationSettingsProvider));
        // guidanceClockProvider is assigned inline and reused by the indicator controller, so
        // guidance state and that controller get the same clock provider object.
        Provider guidanceState = guidanceStateProvider = ScopedProviders.of(GuidanceStateFactory.create(guidanceClockProvider = ScopedProviders.of(GuidanceClockFactory.INSTANCE)));
        // The alert scheduler needs calibrationProvider and guidanceState from the lines above;
        // the local shares its object with alertSchedulerProvider, which the indicator controller
        // reads later.
        Provider alertScheduler = alertSchedulerProvider = ScopedProviders.of(alertSchedulerSourceProvider = AlertSchedulerFactory.create(calibrationProvider,
                guidanceState, amProvider2));
        // trackerProvider is passed on to the tracking coordinator, session coordinator, guidance
        // session and indicator factories, so it must be assigned before all of them.
        trackerProvider = ScopedProviders.of(trackerSourceProvider = TrackerFactory.create(ClockProviderFactory.INSTANCE,
                calibrationSignalProvider, alertScheduler, preferenceProvider));
        // The local and the field are the same object; the tracking coordinator receives it as its
        // event logger input.
        Provider eventLogger = eventLoggerProvider = ScopedProviders.of(EventLoggerFactory.INSTANCE);
        // Reads markerManagerProvider and appSettingsProvider, which are not assigned in this
        // method, along with trackerProvider and eventLogger from the lines above.
        trackingCoordinatorProvider = ScopedProviders.of(trackingCoordinatorSourceProvider = TrackingCoordinatorFactory.create(markerManagerProvider,
                (Provider) deviceInfoProvider,
                (Provider) appSettingsProvider, trackerProvider, eventLogger));
        // Built from a no-input factory instance.
        diagnosticsLogProvider = ScopedProviders.of(DiagnosticsLogFactory.INSTANCE);
        ScopedProviders.of(StartupTaskFactory.INSTANCE);
        // The same trigger provider object is given to both the reroute policy and the reroute
        // controller factories.
        rerouteTriggerProvider = RerouteTriggerFactory.create((Provider) appSettingsProvider,
                (Provider) executorProvider3);
        // rerouteConfigProvider is assigned inline from preferenceProvider; the cast local lets
        // the policy be passed to the controller factory as a ReroutePolicyFactory.
        ReroutePolicyFactory reroutePolicyFactory = (ReroutePolicyFactory) (reroutePolicyProvider = ReroutePolicyFactory.create(rerouteConfigProvider = RerouteConfigFactory.create(preferenceProvider),
                rerouteTriggerProvider));
        // The controller gets trigger, config and policy from the lines above, plus
        // routeStateProvider and rerouteListenerProvider, which must already be set.
        rerouteControllerProvider = ScopedProviders.of(RerouteControllerFactory.create(rerouteTriggerProvider,
                rerouteConfigProvider, reroutePolicyFactory, routeStateProvider, rerouteListenerProvider));
        // Map preferences come from the map renderer, event bus and handler providers.
        mapPreferencesProvider = ScopedProviders.of(MapPreferencesFactory.create((Provider) mapRendererProvider,
                eventBusProvider2, handlerProvider));
        // downloadClientProvider is read here but not assigned in this method, so it must already
        // be set for the route download manager to receive it.
        routeDownloadManagerProvider = ScopedProviders.of(RouteDownloadManagerFactory.create(applicationProvider,
                ClockProviderFactory.INSTANCE, executorProvider3, downloadClientProvider));
        eventDispatcherProvider = ScopedProviders.of(EventDispatcherFactory.INSTANCE);
        SingleCheck.provider(cacheIndexProvider = CacheIndexFactory.create(cacheDirectoryProvider));
        // Each of these three receives this graph instance rather than individual providers, so
        // through it they can reach the graph's fields.
        subcomponentBuilderProvider = new SubcomponentBuilderProvider(this);
        subcomponentFactoryProvider = new SubcomponentFactoryProvider(this);
        subcomponentCreatorProvider = new SubcomponentCreatorProvider(this);
        // Left unwrapped; the indicator registry further down receives this same provider object.
        permissionCheckerProvider = PermissionCheckerFactory.create(applicationProvider);
        // Assigned before the voice guidance factory on the next lines, which reads it.
        foregroundStateProvider = ScopedProviders.of(ForegroundStateFactory.INSTANCE);
        // The local and the field are the same wrapped voice settings provider passed to voice
        // guidance.
        Provider voiceSettings = voiceSettingsProvider = ScopedProviders.of(VoiceSettingsFactory.INSTANCE);
        voiceGuidanceProvider = ScopedProviders.of(voiceGuidanceSourceProvider = VoiceGuidanceFactory.create(foregroundStateProvider,
                voiceSettings));
        // Speech engine and speech queue both take handlerProvider; the cast local lets the queue
        // be passed as a SpeechQueueFactory.
        speechEngineProvider = ScopedProviders.of(speechEngineSourceProvider = SpeechEngineFactory.create(handlerProvider));
        SpeechQueueFactory speechQueueFactory = (SpeechQueueFactory) (speechQueueProvider = SpeechQueueFactory.create(handlerProvider));
        // The announcement player combines voice guidance, speech engine and speech queue, and is
        // later handed to the prompt queue, session coordinator, indicator presenter and guidance
        // session, so it must exist before those.
        announcementPlayerProvider = ScopedProviders.of(AnnouncementPlayerFactory.create(voiceGuidanceProvider,
                speechEngineProvider, speechQueueFactory, preferenceProvider, handlerProvider, (Provider) networkStatusProvider,
                (Provider) executorProvider3));
        // The throttle reaches the prompt queue through this local and the prompt player through
        // the field; both refer to the same object.
        Provider promptThrottle = promptThrottleProvider = ScopedProviders.of(PromptThrottleFactory.INSTANCE);
        Provider promptQueue = promptQueueProvider = ScopedProviders.of(PromptQueueFactory.create(announcementPlayerProvider,
                handlerProvider, promptThrottle, (Provider) networkStatusProvider, executorProvider3));
        // The player is built from the prompt queue created on the line above together with the
        // shared throttle.
        promptPlayerProvider = ScopedProviders.of(PromptPlayerFactory.create(audioOutputProvider,
                promptQueue, eventBusProvider2, ClockProviderFactory.INSTANCE,
                (Provider) promptThrottleProvider, executorProvider3));
        // Cyclic dependencies go through delegates that are set once their targets exist.
        DelegateFactory guidanceSessionDelegate = (DelegateFactory) (guidanceSessionProvider = new DelegateFactory<>());
        // Receives the guidance session delegate before the delegate has a target, closing the
        // cycle in which the guidance session itself needs audioFocusManagerProvider.
        Provider audioFocusManager = audioFocusManagerProvider = ScopedProviders.of(audioFocusManagerSourceProvider = AudioFocusManagerFactory.create(applicationProvider,
                guidanceSessionDelegate));
        // Left unwrapped; it receives the audio focus manager from the line above and is reused by
        // the session coordinator, indicator presenter and guidance session.
        gestureProvider2 = GestureHandlerFactory.create(applicationProvider, preferenceProvider, audioFocusManager);
        // Combines the prompt queue and prompt player built above.
        promptSchedulerProvider = ScopedProviders.of(PromptSchedulerFactory.create((Provider) promptQueueProvider,
                promptPlayerProvider, ClockProviderFactory.INSTANCE));
        // The local and the field are the same object; the session coordinator and the guidance
        // session both read it.
        Provider sessionConfig = sessionConfigProvider = ScopedProviders.of(SessionConfigFactory.create(handlerProvider));
        // Gets guidanceSessionProvider while it is still an unset delegate, so it may hold that
        // provider here but should not resolve it until the delegate is set below.
        sessionCoordinatorProvider = ScopedProviders.of(sessionCoordinatorSourceProvider = SessionCoordinatorFactory.create(gestureProvider2,
                (Provider) promptSchedulerProvider, trackerProvider, sessionConfig,
                (Provider) guidanceSessionProvider, connectivityProvider, uiExecutorProvider,
                ClockProviderFactory.INSTANCE,
                (Provider) deviceInfoProvider, announcementPlayerProvider));
        // Two more placeholders, needed because the layout needs the presenter, the presenter
        // needs the layout and the indicator, and the indicator needs the guidance session, which
        // in turn needs both of them.
        indicatorProvider = new DelegateFactory<>();
        indicatorPresenterProvider = new DelegateFactory<>();
        // The local and the field share one object; both the layout and the presenter receive the
        // indicator style.
        Provider indicatorStyle = indicatorStyleProvider = ScopedProviders.of(IndicatorStyleFactory.create(handlerProvider));
        // Receives the presenter placeholder before its target is set.
        indicatorLayoutProvider = ScopedProviders.of(IndicatorLayoutFactory.create((Provider) indicatorPresenterProvider,
                indicatorStyle, (Provider) executorProvider3, eventBusProvider2, uiExecutorProvider));
        // The cast local lets the view binder be passed to the presenter factory as an
        // IndicatorViewBinderFactory.
        IndicatorViewBinderFactory indicatorViewBinderFactory = (IndicatorViewBinderFactory) (indicatorViewBinderProvider = IndicatorViewBinderFactory.create(layoutInflaterProvider,
                resourcesProvider));
        // Fills the presenter placeholder with a wrapped presenter built from the layout, style,
        // view binder, session coordinator and announcement player; the indicator placeholder it
        // receives is still unset at this point.
        DelegateFactory.setDelegate(indicatorPresenterProvider,
                ScopedProviders.of(IndicatorPresenterFactory.create(uiExecutorProvider,
                (Provider) applicationProvider,
                ClockProviderFactory.INSTANCE, eventBusProvider2, gestureProvider2,
                (Provider) indicatorLayoutProvider,
                (Provider) contextualStateProvider, sessionCoordinatorProvider, indicatorStyleProvider, indicatorViewBinderFactory, indicatorProvider,
                (Provider) executorProvider3, announcementPlayerProvider)));
        // Fills the guidance session placeholder given to the audio focus manager and session
        // coordinator earlier; this wiring needs the indicator and presenter placeholders and
        // audioFocusManagerProvider to be assigned already.
        DelegateFactory.setDelegate(guidanceSessionProvider,
                ScopedProviders.of(GuidanceSessionFactory.create(applicationProvider,
                (Provider) serviceStateProvider,
                (Provider) executorProvider3,
                (Provider) appSettingsProvider, PowerStateFactory.INSTANCE, eventBusProvider2, gestureProvider2, sessionCoordinatorProvider, indicatorProvider, trackerProvider, announcementPlayerProvider, audioFocusManagerProvider, sessionConfigProvider,
                (Provider) indicatorPresenterProvider, handlerProvider,
                (Provider) mapRendererProvider)));
        // The indicator source reads guidanceSessionProvider, which now has its target, together
        // with the prompt player, tracker and connectivity providers.
        IndicatorFactory indicatorFactory = (IndicatorFactory) (indicatorSourceProvider = IndicatorFactory.create((Provider) appSettingsProvider,
                (Provider) displayModeProvider, preferenceProvider,
                (Provider) promptPlayerProvider, trackerProvider, connectivityProvider,
                (Provider) guidanceSessionProvider));
        // Fills the last placeholder, handed earlier to the presenter and the guidance session,
        // with the wrapped indicator factory.
        DelegateFactory.setDelegate(indicatorProvider,
                ScopedProviders.of(indicatorFactory));
        // Built after all three placeholders are set; it takes the indicator and layout providers
        // plus the permission checker.
        indicatorRegistryProvider = IndicatorRegistryFactory.create(applicationProvider, permissionCheckerProvider, indicatorProvider,
                (Provider) indicatorLayoutProvider);
        // The local and the field are the same object; only the indicator controller below reads
        // it here.
        Provider timeFormatter = timeFormatterProvider = ScopedProviders.of(TimeFormatterFactory.INSTANCE);
        // Combines the guidance clock, indicator registry, alert scheduler and time formatter
        // assigned earlier in this method.
        indicatorControllerProvider = ScopedProviders.of(IndicatorControllerFactory.create(guidanceClockProvider,
                amProvider2, indicatorRegistryProvider, alertSchedulerProvider, timeFormatter, ClockProviderFactory.INSTANCE));
        // Depends only on amProvider2.
        regionDetectorProvider = ScopedProviders.of(RegionDetectorFactory.create(amProvider2));
        labelLayoutProvider = LabelLayoutFactory.create(labelSourceProvider);
        // Depends only on applicationProvider.
        platformInfoProvider = ScopedProviders.of(PlatformInfoFactory.create(applicationProvider));
        // locationManagerProvider is assigned inline from applicationProvider; the location source
        // is later passed to the sync scheduler, so it must be built before it.
        locationSourceProvider = ScopedProviders.of(LocationSourceFactory.create(locationManagerProvider = ScopedProviders.of(LocationManagerFactory.create(applicationProvider)),
                handlerProvider, preferenceProvider, eventBusProvider2));
        // Stored without wrapping and built from the same two inputs as the storage factories.
        cacheConfigProvider = CacheConfigFactory.create(coreModule, amProvider2);
        // Depends only on executorProvider3.
        waypointStoreProvider = ScopedProviders.of(WaypointStoreFactory.create(executorProvider3));
        // Its one input is AbsentProvider.INSTANCE rather than a provider from this graph.
        trafficLayerProvider = ScopedProviders.of(TrafficLayerFactory.create((Provider) AbsentProvider.INSTANCE));
        // Reads secondaryStoreProvider, assigned earlier in this method, so this line must stay
        // after that one.
        tileFetcherProvider = ScopedProviders.of(TileFetcherFactory.create(ClockProviderFactory.INSTANCE,
                (Provider) mapRendererProvider, handlerProvider, uiExecutorProvider,
                (Provider) executorProvider3, secondaryStoreProvider));
        // The compass factory receives only the clock factory.
        compassProvider = ScopedProviders.of(CompassFactory.create(ClockProviderFactory.INSTANCE));
        serialExecutorProvider = ScopedProviders.of(SerialExecutorFactory.create((Provider) executorProvider3));
        // taskRunnerProvider is assigned inline; it and syncSchedulerProvider are read by
        // initializeSessionProviders, so this method must run first or the driving mode factory
        // receives nulls.
        syncSchedulerProvider = ScopedProviders.of(SyncSchedulerFactory.create(taskRunnerProvider = ScopedProviders.of(TaskRunnerFactory.create(applicationProvider)),
                locationSourceProvider, accountStateProvider, (Provider) executorProvider3, handlerProvider,
                (Provider) appSettingsProvider, appStateTrackerProvider));
    }

    /**
     * Adds session-level providers. The driving mode manager reads taskRunnerProvider and
     * syncSchedulerProvider, which are set at the end of initializeServiceProviders, so this
     * method depends on that one having run; the other providers here take only handlerProvider or
     * no input.
     */
    private final void initializeSessionProviders() {
        // DrivingModeSettingsFactory.INSTANCE supplies settings directly, while the other inputs
        // come from fields of this graph.
        drivingModeStateManagerProvider = ScopedProviders.of(DrivingModeStateManagerFactory.create((Provider) mapRendererProvider,
                (Provider) serviceStateProvider,
                (Provider) displayModeProvider, preferenceProvider, DrivingModeSettingsFactory.INSTANCE, taskRunnerProvider, syncSchedulerProvider));
        interactionListenerProvider = ScopedProviders.of(InteractionListenerFactory.create(handlerProvider));
        arrivalDetectorProvider = ScopedProviders.of(ArrivalDetectorFactory.INSTANCE);
        arrivalNotifierProvider = ScopedProviders.of(ArrivalNotifierFactory.INSTANCE);
        // Like the interaction listener above, it takes only handlerProvider.
        speedLimitMonitorProvider = ScopedProviders.of(SpeedLimitMonitorFactory.create(handlerProvider));
        tripSummaryProvider = ScopedProviders.of(TripSummaryFactory.INSTANCE);
        etaCalculatorProvider = ScopedProviders.of(EtaCalculatorFactory.INSTANCE);
    }

    /**
     * Each call resolves metricsRecorderProvider again through get(); whether callers share one
     * recorder depends on that provider, and it must be assigned before the first call.
     */
    @Override
    public final MetricsRecorder metricsRecorder() {
        return metricsRecorderProvider.get();
    }
}
