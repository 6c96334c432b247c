/*
 * Serves as the application's object graph: each accessor either resolves one of its Provider
 * fields with get(), derives a value from the stored Application, or builds a new helper from
 * several providers. The constructor assigns only the application, so every provider field an
 * accessor reads must be set before that accessor runs; otherwise get() throws
 * NullPointerException. Most configuration accessors share one path: getLocationProvider() turns
 * sensorProvider's value into ConfigSettings, and a typed parameter object is then extracted from
 * it. sinkProvider feeds the basemap accessors, and dispatcherProvider feeds the clock, transit
 * and tile-settings accessors.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.google.android.libraries.navigation.internal.routing2.NavigationParams;
import com.google.android.libraries.navigation.internal.routing2.LoggingParams;
import com.google.android.libraries.navigation.internal.routing2.RouteParams;
import com.google.android.libraries.navigation.internal.bitmapline.LineLayerFactory;
import com.google.android.libraries.navigation.internal.eventlog.Ue3EventLogger;
import java.util.Map;
import java.util.concurrent.Executor;

// Component accessors that resolve their dependencies from injected providers.
public final class DependencyGraph implements AppGraph {

	/**
	 * Supplies the PackageStateMonitor returned by getPackageStateMonitor().
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.packagestate.PackageStateMonitor> mapRenderProvider;

	/**
	 * Passed unresolved to the FeedbackReporter constructor, so resolving the ObjectResolver is
	 * left to that reporter.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.cache.ObjectResolver> cacheProvider;

	/**
	 * Its NavigationServiceController is what getNavigationService() returns, typed as a
	 * NavigationService.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.geo.navcore.service.base.NavigationServiceController> navcoreServiceProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.reporting.ReportManager> reportManagerProvider;

	/**
	 * Supplies the MuteStateManager that getMuteState() returns as a MuteStateSource.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.audio.MuteStateManager> routeSource;

	/**
	 * getLocationProvider() does not read this field; that accessor derives its ConfigSettings
	 * from sensorProvider instead.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.uw.StateFlags> locationProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.display.DisplayController> displayProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.uw.VoiceSettings> voiceSettingsProvider;

	/**
	 * getStateHolderProvider() passes this provider itself through afs.c.b instead of calling
	 * get() on it.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.audio.VibrationController> routeStore;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.oy.CapabilityCache> guidanceProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.routefetch.FetchDispatcher> announcerProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleTracker> lifecycleTrackerProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.routing2.MapParams> mapParamsProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory> routeRequestBuilderFactoryProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.directions.DirectionsFetcher> directionsFetcherProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.basemap.DimensionProvider> dimensionsProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.camera4.CameraListener> cameraListenerProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck> restrictionCheckProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.incident.IncidentStore> incidentStoreProvider;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.notification.NotificationColor> notificationColorProvider;

	/**
	 * tileFactory and tileManager are passed unresolved as adjacent arguments to the
	 * FeedbackReporter constructor, so their order there must follow that constructor's
	 * parameters.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.navstate2.CompletedNavigationStore> tileFactory;

	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.navstate2.DirectionsStore> tileManager;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor> mapProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.overlay.OverlayManager> overlayManagerProvider;

	/**
	 * Resolved by getExecutorRegistry(), wrapped by getExecutor(), and resolved again on each
	 * createHazardReporter() call.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.executor.ExecutorRegistry> executorRegistryProvider;

	/**
	 * The single source for getDefaultExecutorService() and getDefaultExecutor(), and the executor
	 * given to IconCacheFactory and GuidanceControllerFactory, so replacing it changes all four at
	 * once.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.aax.bf> executorProvider3;

	/**
	 * Backs getPrefStore() and is resolved as the third argument of each TelemetryReporter.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.prefs.PrefStore> eventBusProvider2;

	/**
	 * Each of the five Cancelable providers backs exactly one getter, primary through quinary, in
	 * declaration order.
	 */
	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.wm.Cancelable> listenerProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.wm.Cancelable> secondListenerProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.wm.Cancelable> thirdListenerProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.wm.Cancelable> fourthListenerProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.wm.Cancelable> fifthListenerProvider;

	/**
	 * Backs only getBackgroundExecutorService(); the default and secondary executors come from
	 * other providers.
	 */
	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.aax.bf> backgroundExecutorProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.data.DataDescriptor> dataDescriptorProvider;

	private com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.resourcecache.BitmapCache> bitmapCacheProvider;

	/**
	 * Resolved by getSessionRecorder() but passed unresolved into getIconCache().
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.qj.SessionRecorder> preferenceProvider;

	/**
	 * One provider stands behind getSession(), getConfigListener() and createTelemetryReporter(),
	 * and is raw-cast into the feedback reporter and the icon cache. For those accessors to
	 * compile, its Ue3EventLogger type must satisfy both Session and ConfigListener.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<Ue3EventLogger> lifecycleHooksProvider;

	/**
	 * Backs getSecondaryExecutorService() and getSecondaryExecutor(), and is raw-cast into the
	 * FeedbackReporter.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.aax.bf> secondaryExecutorProvider;

	/**
	 * Resolved as the ControllerSource and as the second TelemetryReporter argument.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.eventlog.ViewRendererRegistry> networkStatusProvider;

	/**
	 * Its CompositeHandler is returned by getSessionController() as a SessionController.
	 */
	public com.google.android.libraries.navigation.internal.agp.Provider<com.google.android.libraries.navigation.internal.composite.CompositeHandler> bundleProvider2;

	/**
	 * The only field the constructor sets. It is the Context itself and the input for resources,
	 * locale, app executor, preferences store, location journal and drawable provider.
	 */
	private final Application application;

	DependencyGraph(com.google.android.libraries.navigation.internal.accountstoreimpl.DataStoreModule dataStoreModule, Application application, String processName) {
		this.application = application;
	}

	/**
	 * Returns whatever listenerProvider yields at call time; whether repeated calls share one
	 * instance depends on that provider, not on this class.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.wm.Cancelable getPrimaryCancelable() {
		return listenerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.wm.Cancelable getSecondaryCancelable() {
		return secondListenerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.wm.Cancelable getTertiaryCancelable() {
		return thirdListenerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.wm.Cancelable getQuaternaryCancelable() {
		return fourthListenerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.wm.Cancelable getQuinaryCancelable() {
		return fifthListenerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.aax.bf getDefaultExecutorService() {
		return executorProvider3.get();
	}

	/**
	 * Wraps the registry that executorRegistryProvider supplies at call time, using
	 * GmmPickerExecutorProvider.create, so it follows whatever registry getExecutorRegistry()
	 * would return at that moment.
	 */
	@Override
	public final Executor getExecutor() {
		return com.google.android.libraries.navigation.internal.factories.GmmPickerExecutorProvider.create(executorRegistryProvider.get());
	}

	/**
	 * Built from the application through LabelingSchedulerProvider.create rather than from a
	 * provider field, so no provider has to be set for it.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.aax.bf getAppExecutor() {
		return com.google.android.libraries.navigation.internal.factories.LabelingSchedulerProvider.create(application);
	}

	@Override
	public final com.google.android.libraries.navigation.internal.aax.bf getBackgroundExecutorService() {
		return backgroundExecutorProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.aax.bf getSecondaryExecutorService() {
		return secondaryExecutorProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.executor.ExecutorRegistry getExecutorRegistry() {
		return executorRegistryProvider.get();
	}

	/**
	 * Shares its provider with getConfigListener(), so both views come from the same
	 * lifecycleHooksProvider.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.logging.Session getSession() {
		return lifecycleHooksProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.logging.ControllerSource getControllerSource() {
		return networkStatusProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.config.ConfigListener getConfigListener() {
		return lifecycleHooksProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.qj.SessionRecorder getSessionRecorder() {
		return preferenceProvider.get();
	}

	/**
	 * Traced: getLocationProvider() calls sensorProvider.get(), ConfigProvider.provide turns the
	 * result into ConfigSettings, and NavigationConfigProvider.provide derives the snapshot. This
	 * class caches none of these, so each call repeats the whole chain.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.settings.SettingsSnapshot getSettingsSnapshot() {
		return com.google.android.libraries.navigation.internal.basemap.NavigationConfigProvider.provide(getLocationProvider());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.prefs.PrefStore getPrefStore() {
		return eventBusProvider2.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.session4.SessionController getSessionController() {
		return bundleProvider2.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.overlay.OverlayManager getOverlayManager() {
		return overlayManagerProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor getMemoryMonitor() {
		return mapProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.data.DataDescriptor getDataDescriptor() {
		return dataDescriptorProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.resourcecache.BitmapCache getBitmapCache() {
		return bitmapCacheProvider.get();
	}

	/**
	 * Returns the map straight from cacheMapProvider; each value is an afr.a around CachedData,
	 * keyed by Endpoint.
	 */
	@Override
	public final Map<com.google.android.apps.gmm.map.api.model.Endpoint, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.markers.CachedData>> getEndpointMap() {
		return cacheMapProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.icons.IconLoader getIconLoader() {
		return cameraProvider.get();
	}

	/**
	 * Same two steps as getSettingsSnapshot(): ConfigSettings first, then RequestParamsExtractor.
	 * createHazardReporter() runs this extraction again on its own.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.config.RequestParams getRequestParams() {
		return com.google.android.libraries.navigation.internal.clientparams.RequestParamsExtractor.extract(getLocationProvider());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck getRestrictionCheck() {
		return restrictionCheckProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.notification.NotificationColor getNotificationColor() {
		return notificationColorProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.navservice.NavigationService getNavigationService() {
		return navcoreServiceProvider.get();
	}

	/**
	 * Builds a new FeedbackReporter on each call from eleven arguments, mostly unresolved
	 * providers. Four of them are raw-cast to Provider, dropping their type arguments, and
	 * FeedbackFlagsFactory.INSTANCE is the one static object every reporter receives.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.feedback.FeedbackReporter createFeedbackReporter() {
		return new com.google.android.libraries.navigation.internal.feedback.FeedbackReporter((com.google.android.libraries.navigation.internal.agp.Provider) mapRendererProvider,
				configSettingsProvider, (com.google.android.libraries.navigation.internal.agp.Provider) lifecycleHooksProvider, cacheProvider, FeedbackFlagsFactory.INSTANCE,
				(com.google.android.libraries.navigation.internal.agp.Provider) routingEngineProvider,
				(com.google.android.libraries.navigation.internal.agp.Provider) secondaryExecutorProvider, tileFactory, tileManager, trafficIncidentsProvider, feedbackOptionsProvider);
	}

	@Override
	public final com.google.android.libraries.navigation.internal.voice.MuteStateSource getMuteState() {
		return routeSource.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.carconnection.CarConnection getCarConnection() {
		return carConnectionProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.packagestate.PackageStateMonitor getPackageStateMonitor() {
		return mapRenderProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.analytics.AnalyticsReporter getAnalyticsReporter() {
		return analyticsReporterProvider.get();
	}

	/**
	 * Each call creates a new LocationJournal from the application and from
	 * locationServiceProvider wrapped by afs.c.b, without calling get() on that provider here.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.journal.LocationJournal createLocationJournal() {
		return new com.google.android.libraries.navigation.internal.journal.LocationJournal(application,
				com.google.android.libraries.navigation.internal.afs.c.b(locationServiceProvider));
	}

	@Override
	public final com.google.android.libraries.navigation.internal.guidance.GuidanceState getGuidanceState() {
		return guidanceStateProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.labels.LabelStore getLabelStore() {
		return labelStoreProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.labels.LabelRenderer getLabelRenderer() {
		return labelRendererProvider.get();
	}

	/**
	 * Returns a new TaskMonitor on every call, with no graph state involved.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.tasks.TaskMonitor createTaskMonitor() {
		return new com.google.android.libraries.navigation.internal.tasks.TaskMonitor();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.tracing.TraceRecorder getTraceRecorder() {
		return traceRecorderProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.localization.LocaleProvider getLocaleProvider() {
		return com.google.android.libraries.navigation.internal.localesupport.LocaleProviderFactory.create(application);
	}

	/**
	 * Only executorProvider3 is resolved here. The application and seven other providers are
	 * handed to IconCacheFactory unresolved, with lifecycleHooksProvider raw-cast.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.icons.IconCache getIconCache() {
		return com.google.android.libraries.navigation.internal.icons.IconCacheFactory.create(application, executorProvider3.get(), preferenceProvider,
				sensorProvider, cameraProvider, iconRendererProvider, cacheProvider2, locationServiceProvider,
				(com.google.android.libraries.navigation.internal.agp.Provider) lifecycleHooksProvider);
	}

	/**
	 * Each call builds a new scheduler. downloadStoreProvider and configSettingsProvider pass
	 * through unresolved, and downloadPolicyProvider passes wrapped by afs.i_2.a.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.downloads.DownloadScheduler createDownloadScheduler() {
		return new com.google.android.libraries.navigation.internal.downloads.DownloadScheduler(downloadStoreProvider,
				com.google.android.libraries.navigation.internal.afs.i_2.a(downloadPolicyProvider), configSettingsProvider);
	}

	/**
	 * A new DownloadManager on each call. metricsProvider is raw-cast here, and it is the same
	 * provider that getTrafficProvider() resolves as a TrafficTileProvider.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.downloads.DownloadManager createDownloadManager() {
		return new com.google.android.libraries.navigation.internal.downloads.DownloadManager(applicationProvider,
				(com.google.android.libraries.navigation.internal.agp.Provider) metricsProvider, DownloadFlagsFactory.INSTANCE, configSettingsProvider);
	}

	/**
	 * Same provider as getDefaultExecutorService(), exposed as a plain Executor.
	 */
	@Override
	public final Executor getDefaultExecutor() {
		return executorProvider3.get();
	}

	/**
	 * Same provider as getSecondaryExecutorService(), exposed as a plain Executor.
	 */
	@Override
	public final Executor getSecondaryExecutor() {
		return secondaryExecutorProvider.get();
	}

	/**
	 * Resolves its three providers eagerly, so each reporter holds the instances current at
	 * creation. All three fields must be set before the first call.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.apptelemetry.events.TelemetryReporter createTelemetryReporter() {
		return new com.google.android.libraries.navigation.internal.apptelemetry.events.TelemetryReporter(lifecycleHooksProvider.get(),
				networkStatusProvider.get(), eventBusProvider2.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.markers.MarkerRegistry getMarkerRegistry() {
		return markerRegistryProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.speech.SpeechAnnouncer getSpeechAnnouncer() {
		return speechAnnouncerProvider.get();
	}

	/**
	 * Resolves the guidance settings, map renderer and default executor, and computes
	 * provideGuidanceConfig(), at call time, so each controller gets the values current at that
	 * moment.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.guidance.GuidanceController createGuidanceController() {
		return GuidanceControllerFactory.create(application, guidanceSettingsProvider.get(), provideGuidanceConfig(),
				mapRendererProvider.get(), executorProvider3.get());
	}

	/**
	 * Calls getLocationProvider() four times, once each for the request, search, traffic and
	 * map-config extraction, so sensorProvider.get() and ConfigProvider.provide run four times per
	 * reporter. It builds its own clock and SystemTimerSource with the factories that getClock()
	 * and createTimerSource() use. Six providers are resolved eagerly, while cacheProvider2 is
	 * passed wrapped by afs.c.b.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.hazards.HazardReporter createHazardReporter() {
		return HazardReporterFactory.create(com.google.android.libraries.navigation.internal.clientparams.RequestParamsExtractor.extract(getLocationProvider()),
				com.google.android.libraries.navigation.internal.clientparams.SearchParamsExtractor.extract(getLocationProvider()),
				com.google.android.libraries.navigation.internal.clientparams.TrafficParamsExtractor.extract(getLocationProvider()),
				com.google.android.libraries.navigation.internal.clientparams.MapConfigExtractor.extract(getLocationProvider()), mapRendererProvider.get(),
				com.google.android.libraries.navigation.internal.clock.ClockFactory.createDefaultClock(),
				new com.google.android.libraries.navigation.internal.timers.SystemTimerSource(), timeSourceProvider.get(), sessionProvider.get(),
				trafficStateProvider.get(), routingEngineProvider.get(), executorRegistryProvider.get(),
				com.google.android.libraries.navigation.internal.afs.c.b(cacheProvider2));
	}

	@Override
	public final com.google.android.libraries.navigation.internal.act.MapConfig getMapConfig() {
		return com.google.android.libraries.navigation.internal.clientparams.MapConfigExtractor.extract(getLocationProvider());
	}

	/**
	 * Follows the same ConfigSettings-then-extract path; only the extractor differs.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.act.IntBoolMessage getIntBoolMessage() {
		return com.google.android.libraries.navigation.internal.clientparams.IntBoolMessageExtractor.extract(getLocationProvider());
	}

	@Override
	public final NavigationParams getNavigationParams() {
		return com.google.android.libraries.navigation.internal.clientparams.NavigationParamsExtractor.extract(getLocationProvider());
	}

	/**
	 * LoggingParams, RouteParams and AdvisoryParams come from fromEvent helpers rather than
	 * extractors, but each still starts from getLocationProvider().
	 */
	@Override
	public final LoggingParams getLoggingParams() {
		return com.google.android.libraries.navigation.internal.clientparams.LoggingFlagsProvider.fromEvent(getLocationProvider());
	}

	@Override
	public final RouteParams getRouteParams() {
		return com.google.android.libraries.navigation.internal.clientparams.RouteProvider.fromEvent(getLocationProvider());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.routing2.CameraParams getCameraParams() {
		return com.google.android.libraries.navigation.internal.clientparams.CameraParamsExtractor.extract(getLocationProvider());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.routing2.PrimitiveSettings getPrimitiveSettings() {
		return com.google.android.libraries.navigation.internal.clientparams.PrimitiveSettingsExtractor.extract(getLocationProvider());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.clientconfig.AdvisoryParams getAdvisoryParams() {
		return com.google.android.libraries.navigation.internal.clientparams.AdvisoryParamsProvider.fromEvent(getLocationProvider());
	}

	/**
	 * Returns policyProvider's value as the EventBus; getEventBus() is a separate accessor that
	 * returns a SpeedAlertState.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.events.EventBus getEventBus2() {
		return policyProvider.get();
	}

	/**
	 * dispatcherProvider feeds this accessor and the next three; each resolves it anew and hands
	 * it to a different basemap helper.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.data.ClockProvider getClockProvider() {
		return com.google.android.libraries.navigation.internal.basemap.ClusterProvider.of(dispatcherProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.transit.TransitLayer getTransitLayer() {
		return com.google.android.libraries.navigation.internal.basemap.TransitFactory.of(dispatcherProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.tiles.TileSettings getTileSettings() {
		return com.google.android.libraries.navigation.internal.basemap.SettingsProvider.of(dispatcherProvider.get());
	}

	@Override
	public final Object getSyncObject() {
		return com.google.android.libraries.navigation.internal.basemap.NoOpProvider.provide(dispatcherProvider.get());
	}

	/**
	 * sinkProvider backs this ServiceRegistry and every basemap accessor from
	 * getResourceProvider() through getIntegerSetting().
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.services.ServiceRegistry getServices() {
		return sinkProvider.get();
	}

	/**
	 * A new LineLayerFactory on each call; no provider is involved.
	 */
	@Override
	public final LineLayerFactory getDisplayOptions() {
		return new LineLayerFactory();
	}

	/**
	 * Builds a PathRenderer from the current mapRendererProvider value on every call.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.path.PathRenderer getCameraProvider() {
		return PathRendererFactory.create(mapRendererProvider.get());
	}

	/**
	 * routingEngineProvider supplies the NightModeController. The same provider is resolved
	 * eagerly in createHazardReporter() and raw-cast into createFeedbackReporter().
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.nightmode.NightModeController getController() {
		return routingEngineProvider.get();
	}

	/**
	 * Each call builds a fresh PictureLoader through createPictureLoader() and uses
	 * provideSettings(), so each drawable provider gets its own loader.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.oj.DrawableProvider createDrawableProvider() {
		return new com.google.android.libraries.navigation.internal.oj.DrawableProvider(application, createPictureLoader(), provideSettings());
	}

	/**
	 * Resolves requestHolderProvider on each call and wraps it in a new PictureLoader.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.oj.PictureLoader createPictureLoader() {
		return new com.google.android.libraries.navigation.internal.oj.PictureLoader(requestHolderProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter getDistanceFormatter() {
		return errorProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.guidance.GuidanceStyle getStyleProvider() {
		return parkingProvider.get();
	}

	/**
	 * Hub for the configuration accessors: it resolves sensorProvider and converts the result with
	 * ConfigProvider.provide. Nothing is cached, so every caller repeats both steps; getRunnable()
	 * reads the same sensorProvider.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.config.ConfigSettings getLocationProvider() {
		return com.google.android.libraries.navigation.internal.clientparams.ConfigProvider.provide(sensorProvider.get());
	}

	/**
	 * sessionProvider supplies this LocationSource; createHazardReporter() resolves the same
	 * provider.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.location.LocationSource getAudioPlayer() {
		return sessionProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.uw.SpeechController> getStateHolderProvider() {
		return com.google.android.libraries.navigation.internal.afs.c.b(routeStore);
	}

	@Override
	public final com.google.android.libraries.navigation.internal.appstate.AppState getAppState() {
		return eventProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.callbacks2.Callback getUsageCounter() {
		return adProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.datastore.DataCache getDataStore() {
		return logProvider.get();
	}

	/**
	 * A new CityRestrictionPolicy on each call, built with no arguments.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.platerestriction.CityRestrictionPolicy getSettingsStore() {
		return new com.google.android.libraries.navigation.internal.platerestriction.CityRestrictionPolicy();
	}

	/**
	 * Built from the application through PreferencesStoreFactory. It is separate from
	 * getPrefStore(), which reads eventBusProvider2.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.userprefs.PreferencesStore getPreferences2() {
		return PreferencesStoreFactory.create(application);
	}

	@Override
	public final com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger getPermissions() {
		return waypointProvider.get();
	}

	/**
	 * Returns the SpeedAlertState from vehicleProvider2; getVehicleInfo() reads vehicleProvider
	 * instead.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.speedalert.SpeedAlertState getEventBus() {
		return vehicleProvider2.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.lanes.LaneGuidance getMapRenderer() {
		return laneProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider getTrafficProvider() {
		return metricsProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.basemap.ResourceProvider getResourceProvider() {
		return com.google.android.libraries.navigation.internal.modules.ResourceModule.provide(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.basemap.ScopeProvider getScopeProvider() {
		return com.google.android.libraries.navigation.internal.modules.ScopeModule.provide(sinkProvider.get());
	}

	/**
	 * NamedTile comes from basemap.TypeProvider rather than from a modules class, but from the
	 * same sinkProvider value.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.tiles.NamedTile getNamedTile() {
		return com.google.android.libraries.navigation.internal.basemap.TypeProvider.of(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.basemap.ColorProvider getColorProvider() {
		return com.google.android.libraries.navigation.internal.modules.ColorModule.provide(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.tileselection.DefaultTileSelectorFactory getTileSelectorFactory() {
		return com.google.android.libraries.navigation.internal.basemap.DirectionProvider.provide(sinkProvider.get());
	}

	@Override
	public final com.google.android.apps.gmm.map.api.model.MapState getMapState() {
		return com.google.android.libraries.navigation.internal.basemap.LocationProvider.of(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.basemap.DimensionProvider getDimensionProvider() {
		return com.google.android.libraries.navigation.internal.modules.DimensionModule.of(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.basemap.PlaceProvider getPlaceProvider() {
		return com.google.android.libraries.navigation.internal.modules.PlaceModule.provide(sinkProvider.get());
	}

	/**
	 * getPrimaryFlag() and getSecondaryFlag() both wrap sinkProvider's value in a zt.bt of
	 * Boolean, through FlagProvider and BooleanProvider respectively.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.zt.bt<Boolean> getPrimaryFlag() {
		return com.google.android.libraries.navigation.internal.basemap.FlagProvider.provide(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.zt.bt<Boolean> getSecondaryFlag() {
		return com.google.android.libraries.navigation.internal.basemap.BooleanProvider.provide(sinkProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.zt.bt<Integer> getIntegerSetting() {
		return com.google.android.libraries.navigation.internal.basemap.IntegerProvider.provide(sinkProvider.get());
	}

	/**
	 * Obtained from the application through ResourcesProvider, not from any provider field.
	 */
	@Override
	public final Resources getResources() {
		return com.google.android.libraries.navigation.internal.appcontext.ResourcesProvider.fromApplication(application);
	}

	@Override
	public final Context getContext() {
		return application;
	}

	/**
	 * cacheProvider2 backs this DataStore. It is also passed unresolved into the icon cache and
	 * wrapped by afs.c.b into the hazard reporter.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.accountstore.DataStore getStorage() {
		return cacheProvider2.get();
	}

	/**
	 * mapRendererProvider is the MapEventSource here, and it also feeds the guidance, hazard, path
	 * and feedback construction.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.maps.MapEventSource getMapEventSource() {
		return mapRendererProvider.get();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.fps.FpsProfilers getFpsProfilers() {
		return sensorProvider2.get();
	}

	/**
	 * Derived from sensorProvider, like getLocationProvider(), but through
	 * RunnableProvider.provide.
	 */
	@Override
	public final Runnable getRunnable() {
		return com.google.android.libraries.navigation.internal.basemap.RunnableProvider.provide(sensorProvider.get());
	}

	@Override
	public final com.google.android.libraries.navigation.internal.vehicleinfo.VehicleInfo getVehicleInfo() {
		return vehicleProvider.get();
	}

	/**
	 * provideStorage() must return a CachingRpcChannel; any other type makes this cast throw
	 * ClassCastException.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.network.RpcChannel<com.google.android.libraries.navigation.internal.protocol.ClientRequest, com.google.android.libraries.navigation.internal.protocol.ClientResponse> getProtocolChannel() {
		return (com.google.android.libraries.navigation.internal.rpc.CachingRpcChannel) provideStorage();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.network.RpcStub<com.google.android.libraries.navigation.internal.tileprotocol.TileService.Request, com.google.android.libraries.navigation.internal.tileprotocol.TileService.Response> getTileRpcStub() {
		return displayProvider2.get();
	}

	/**
	 * Each call asks ClockFactory for a default clock; createHazardReporter() calls the same
	 * factory directly.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.clock.Clock getClock() {
		return com.google.android.libraries.navigation.internal.clock.ClockFactory.createDefaultClock();
	}

	/**
	 * A new SystemTimerSource on each call.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.timers.TimerSource createTimerSource() {
		return new com.google.android.libraries.navigation.internal.timers.SystemTimerSource();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.perf.BasemapPerfTracker getPerfTracker() {
		return imageProvider.get();
	}

	/**
	 * Sets objectProvider on the given component in place and returns that same component,
	 * overwriting any earlier value on each call.
	 */
	private final AppComponent attachConfig(AppComponent component) {
		component.objectProvider = provideReceiverFactory();
		return component;
	}

	@Override
	public final com.google.android.libraries.navigation.internal.appstate.PrefsProvider getPrefsProvider() {
		return resourcesProvider.get();
	}

	/**
	 * Delegates to attachConfig and ignores its return value, because the component is modified in
	 * place.
	 */
	@Override
	public final void register(AppComponent component) {
		attachConfig(component);
	}

	/**
	 * Applies afs.j_2.a to the holder first, then returns a new ServiceMembersInjector bound to
	 * this graph and that holder.
	 */
	@Override
	public final ContextBinding createService(com.google.android.libraries.navigation.internal.appcontext.ServiceHolder serviceHolder) {
		com.google.android.libraries.navigation.internal.afs.j_2.a(serviceHolder);
		return new ServiceMembersInjector(this, serviceHolder);
	}

	/**
	 * Always returns null, so callers must handle a missing SettingsOverride.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.settings.SettingsOverride getPreferencesNull() {
		return null;
	}

	/**
	 * Always returns null, so callers must handle a missing LifecycleCallback.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.mapview3.LifecycleCallback getListener() {
		return null;
	}

	/**
	 * Always returns null, so callers must expect no timer.
	 */
	@Override
	public final g.b.a.b.a.a.a.a getTimer() {
		return null;
	}

}
