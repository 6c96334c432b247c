/*
 * Runs a single directions fetch per instance. It builds a route request, sends it to an online
 * request queue, an offline background dispatcher, or both, and turns the replies into a route
 * held in a shared LoadState that is broadcast as DirectionsEvent on the event bus.
 * fetchDirections records the start in the state and sends the requests. onFetchSuccess feeds
 * replies in as offline and onRouteResponse as online, and both reach processFetchResponse, which
 * merges waypoints and builds a Route3 that applyRoute (online) or finishResponse (offline)
 * stores. Failures from onFetchError and onMalformedResponse end in onError, and the state,
 * pending results and token are changed under the instance lock.
 */
package com.google.android.libraries.navigation.internal.directions;

import android.app.Application;

import com.google.android.libraries.navigation.internal.notice.NoticeMarker;
import com.google.android.libraries.navigation.internal.background.BackgroundDispatcher;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.oy.CapabilityCache;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.Callbacks;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.DirectionsEvent;
import com.google.android.libraries.navigation.internal.fetch.ErrorResponse;
import com.google.android.libraries.navigation.internal.fetch.FetchResult;
import com.google.android.libraries.navigation.internal.fetch.LatencyRecord;
import com.google.android.libraries.navigation.internal.fetch.PendingCall;
import com.google.android.libraries.navigation.internal.fetchmetrics.FetchSession;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceSessionProvider;
import com.google.android.libraries.navigation.internal.bubblespan.IconUrls;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.routing2.Tuning;
import com.google.android.libraries.navigation.internal.metricnames.Metrics;
import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.metrics.SpanTimer;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.network.Protocol;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.cards.ParkingPreferences;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.routefetch.FetchDispatcher;
import com.google.android.libraries.navigation.internal.routefetch.ProtoFetcher;
import com.google.android.libraries.navigation.internal.routefetch.TripRequestBuilder;
import com.google.android.libraries.navigation.internal.results.DirectionsResult;
import com.google.android.libraries.navigation.internal.routedata.RouteData;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.route.Waypoints;
import com.google.android.libraries.navigation.internal.routing.NavigationMode;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.routesave.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.routestops.RouteVisibility;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;
import com.google.android.libraries.navigation.internal.directions2.WaypointConverter;
import com.google.android.libraries.navigation.internal.directions2.WaypointMerger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Each instance holds the state for one fetch: startFetch requires the INITIALIZING phase and
 * moves it to LOADING or ERROR, and no code here moves it back.
 */
public class DirectionsFetcher implements NoticeMarker {

    public static final Logger LOGGER = Logger.forPath("com/google/android/libraries/navigation/internal/cl/c");

    /**
     * Snapshot of the fetch, replaced through toBuilder()...build() rather than changed in place;
     * it holds the phase, pending flags, request, route data, route and error, and is what each
     * DirectionsEvent carries.
     */
    private LoadState state = LoadState.createInitial();

    private final ProtoFetcher requestFactory;

    private final FetchDispatcher requestQueue;

    private final CapabilityCache configProvider;

    private final BackgroundDispatcher backgroundDispatcher;

    private final ConnectivityMonitor networkMonitor;

    private final Application application;

    private final Provider<VoiceSettings> flagsProvider;

    private final TrafficTileProvider tripStore;

    private final Executor callbackExecutor;

    private final SessionRecorder metricsRegistry;

    private final GuidanceSessionProvider trafficPolicy;

    private final LocationSource routeSettings;

    private final Provider<PrefStore> featureProvider;

    private final Session resultSink;

    private final Provider<SpeechController> sessionSupplier;

    private final EventBus listenerNotifier;

    private final ExecutorRegistry uiExecutor;

    private final Clock clock;

    /**
     * Timing span opened in startFetch and ended and cleared by cancelCall, so a second cancelCall
     * does nothing.
     */
    private SpanHandle routeCall;

    /**
     * Metrics session created in startFetch; onRouteComplete reports success or failure to it and
     * onFetchError counts timeouts on it.
     */
    private FetchSession fetchSession;

    /**
     * Token from the latest response that carried one; publishResult logs nothing while it is
     * null.
     */
    private String routeToken;

    /**
     * Elapsed-realtime instant after which resumeIfDue publishes the held offline result; 0 means
     * no deadline, and only sendRequests sets it.
     */
    private long retryDeadline = 0;

    /**
     * Offline result waiting to be logged; set in onFetchSuccess and cleared once logged or when
     * an online route is handled.
     */
    private DirectionsResult offlineResult;

    /**
     * Result waiting for publishResult; onFetchSuccess sets it only when the request asked for
     * parking search, built from a copy with that search turned off.
     */
    private DirectionsResult onlineResult;

    /**
     * Callbacks for the two request paths: sendRequests builds the queued online request with
     * onlineListener and the background offline request with offlineListener.
     */
    private final ProtoFetcher.ResultCallback offlineListener = new OfflineListener(this);
    private final ProtoFetcher.ResultCallback onlineListener = new OnlineListener(this);

    /**
     * Only stores its collaborators; nothing is sent until a fetchDirections call.
     */
    public DirectionsFetcher(
            Application application,
            Provider<SpeechController> sessionSupplier,
            SessionRecorder metricsRegistry,
            CapabilityCache configProvider,
            Clock clock,
            ConnectivityMonitor networkMonitor,
            TrafficTileProvider tripStore,
            FetchDispatcher requestQueue,
            BackgroundDispatcher backgroundDispatcher,
            ProtoFetcher requestFactory,
            EventBus listenerNotifier,
            LocationSource routeSettings,
            Provider<PrefStore> featureProvider,
            ExecutorRegistry uiExecutor,
            Session resultSink,
            GuidanceSessionProvider trafficPolicy,
            Executor callbackExecutor,
            RouteRequestBuilderFactory routeRequestBuilderFactory,
            Provider<VoiceSettings> flagsProvider) {
        this.application = application;
        this.sessionSupplier = sessionSupplier;
        this.metricsRegistry = metricsRegistry;
        this.configProvider = configProvider;
        this.clock = clock;
        this.networkMonitor = networkMonitor;
        this.tripStore = tripStore;
        this.requestQueue = requestQueue;
        this.backgroundDispatcher = backgroundDispatcher;
        this.requestFactory = requestFactory;
        this.listenerNotifier = listenerNotifier;
        this.routeSettings = routeSettings;
        this.featureProvider = featureProvider;
        this.uiExecutor = uiExecutor;
        this.resultSink = resultSink;
        this.trafficPolicy = trafficPolicy;
        this.callbackExecutor = callbackExecutor;
        this.flagsProvider = flagsProvider;
    }

    /**
     * Builds the request proto through TripRequestBuilder from the route data, settings, waypoints
     * and parking preferences, adding the current icon URLs and the value from configProvider;
     * sendRequests passes flagsProvider's isEnabled as includeSpeedLimits.
     */
    private final TransitRouteProtos.RouteNavigation buildRequest(
            RouteData routeData,
            TransitRouteProtos.RouteSettings settings,
            List<TransitRouteProtos.EmptyRouteMessage> waypoints,
            ParkingPreferences driveSettings,
            boolean includeSpeedLimits) {
        return TripRequestBuilder.buildRequest(
                routeData,
                settings,
                IconUrls.get(),
                configProvider.get(),
                null,
                driveSettings,
                waypoints,
                includeSpeedLimits);
    }

    /**
     * Handles an ErrorResponse on the offline path: the offline-pending flag is cleared and an
     * event goes out if the state is open, but the phase is left as it is. The synchronized block
     * in onError re-enters the same monitor, which Java allows.
     */
    private void onMalformedResponse(ErrorResponse error) {
        synchronized (this) {
            state = state.toBuilder().setOfflinePending(false).build();
            onError("Malformed tactileDirectionsResponse", false);
        }
    }

    /**
     * Publishes the held offline result once retryDeadline is set and has passed; for example a
     * deadline of 12000 with elapsedRealtime at 12500 publishes, while a deadline of 0 never does.
     */
    private final void resumeIfDue() {
        if (retryDeadline > 0 && retryDeadline < clock.elapsedRealtime()) {
            publishOfflineResult();
        }
    }

    /**
     * Goes through onError as an online failure, so it throws unless the phase is LOADING and
     * otherwise moves it to ERROR.
     */
    private final void reportPermanentFailure() {
        onError("DirectionsRequest permanent failure", true);
    }

    /**
     * Logs at most one thing per call, and only when the route data carries the auth flag and a
     * token is known.
     */
    private final void publishResult() {
        String token = routeToken;
        RouteData routeData = state.getRouteData();
        if (routeData != null && LoadState.hasAuthFlag(routeData) && token != null) {
            // A COMPLETE load logs the token with the state's auth info; any other phase logs the
            // pending online result instead.
            if (state.getPhase() == LoadPhase.COMPLETE) {
                resultSink.logToken(Tuning.Kind.DIRECTIONS, token, state.getAuthInfo());
            } else {
                // Cleared after logging so a later call cannot log the same result twice.
                if (onlineResult != null) {
                    resultSink.logResult(onlineResult);
                    onlineResult = null;
                }
            }
        }
    }

    /**
     * Clearing after logging makes repeated calls log the result only once.
     */
    private final void publishOfflineResult() {
        DirectionsResult result = offlineResult;
        if (result != null) {
            resultSink.logResult(result);
            offlineResult = null;
        }
    }

    /**
     * Synchronized so ending and clearing the span happen together; callers that already hold the
     * lock re-enter it.
     */
    private final synchronized void cancelCall() {
        if (routeCall != null) {
            routeCall.end();
            routeCall = null;
        }
    }

    /**
     * Hands sessionSupplier.get to the executor registry to run on the UI thread; sendRequests
     * calls this after both requests are out.
     */
    private final void dispatchUiUpdate() {
        uiExecutor.executeOn(sessionSupplier::get, ExecutorType.UI_THREAD);
    }

    // Copies the request with turn-by-turn navigation mode and driving travel mode.
    private static TransitRouteProtos.RouteNavigation toTurnByTurn(TransitRouteProtos.RouteNavigation navigation) {
        // Each message is copied into a fresh builder with mergeFrom, from the outside in:
        // request, plan, trip settings, then traffic display options.
        TransitRouteProtos.RouteNavigation.Builder builder = (TransitRouteProtos.RouteNavigation.Builder)
                navigation.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        builder.mergeFrom(navigation);
        TransitRouteProtos.TransitPlan planCopy = navigation.transitPlan;
        // A missing plan is treated as the default instance, so a request without one still gets a
        // plan holding only the fields set below.
        if (planCopy == null) planCopy = TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE;
        TransitRouteProtos.TransitPlan.Builder planBuilder = (TransitRouteProtos.TransitPlan.Builder)
                planCopy.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        planBuilder.mergeFrom(planCopy);

        NavigationMode.Type navigationMode = NavigationMode.Type.TURN_BY_TURN;
        // If the builder was already built, copyOnWriteInternal gives it a private instance first,
        // so the direct field write below cannot alter a message handed out earlier; the same
        // guard precedes every direct write in this method.
        if (planBuilder.isBuilt) {
            planBuilder.copyOnWriteInternal();
            planBuilder.isBuilt = false;
        }
        TransitRouteProtos.TransitPlan modePlan = (TransitRouteProtos.TransitPlan) planBuilder.instance;
        modePlan.navigationMode = navigationMode.number;
        // ORs 2 into the plan's bit field next to the navigationMode write, keeping the bits
        // already set; each field written in this method is paired with such a bit.
        modePlan.bitField0 |= 2;

        // Read from the original request, not from planBuilder, so these are the caller's trip
        // settings; the plan edit above does not touch them.
        TransitRouteProtos.TripSettings existingSettings = (navigation.transitPlan == null
                ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : navigation.transitPlan).tripSettings;
        if (existingSettings == null) existingSettings = TransitRouteProtos.TripSettings.DEFAULT_INSTANCE;
        TransitRouteProtos.TripSettings.Builder settingsBuilder = (TransitRouteProtos.TripSettings.Builder)
                existingSettings.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        settingsBuilder.mergeFrom(existingSettings);

        TransitRouteProtos.TripSettings currentSettings = (navigation.transitPlan == null
                ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : navigation.transitPlan).tripSettings;
        // A missing trip settings or display options message again falls back to its default
        // instance, so the travel mode can be written into a new message.
        TrafficDisplayOptions existingOptions = (currentSettings == null
                ? TransitRouteProtos.TripSettings.DEFAULT_INSTANCE : currentSettings).trafficDisplayOptions;
        if (existingOptions == null) existingOptions = TrafficDisplayOptions.DEFAULT_INSTANCE;
        TrafficDisplayOptions.Builder optionsBuilder = (TrafficDisplayOptions.Builder)
                existingOptions.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        optionsBuilder.mergeFrom(existingOptions);

        TravelMode travelMode = TravelMode.DRIVE;
        if (optionsBuilder.isBuilt) {
            optionsBuilder.copyOnWriteInternal();
            optionsBuilder.isBuilt = false;
        }
        TrafficDisplayOptions options = (TrafficDisplayOptions) optionsBuilder.instance;
        options.travelMode = travelMode.number;
        options.bitField0 |= 1;

        if (settingsBuilder.isBuilt) {
            settingsBuilder.copyOnWriteInternal();
            settingsBuilder.isBuilt = false;
        }
        TransitRouteProtos.TripSettings settings = (TransitRouteProtos.TripSettings) settingsBuilder.instance;
        // Children are built before they are assigned into their parents: options into settings,
        // settings into the plan, the plan into the request, so each parent takes a finished copy.
        settings.trafficDisplayOptions = (TrafficDisplayOptions) optionsBuilder.build();
        settings.bitField0 |= 1;

        if (planBuilder.isBuilt) {
            planBuilder.copyOnWriteInternal();
            planBuilder.isBuilt = false;
        }
        TransitRouteProtos.TransitPlan plan = (TransitRouteProtos.TransitPlan) planBuilder.instance;
        plan.tripSettings = (TransitRouteProtos.TripSettings) settingsBuilder.build();
        plan.bitField0 |= 4;

        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        TransitRouteProtos.RouteNavigation result = (TransitRouteProtos.RouteNavigation) builder.instance;
        result.transitPlan = (TransitRouteProtos.TransitPlan) planBuilder.build();
        result.bitField0 |= 1;

        // Building the outer builder yields the new request; the argument is only read.
        return (TransitRouteProtos.RouteNavigation) builder.build();
    }


    /**
     * Sends the offline request and, when the network is connected, the online one as well;
     * returns the route data with its fetch time stamped.
     */
    public final RouteData fetchDirections(
            RouteData routeData,
            TransitRouteProtos.RouteSettings settings) {
        return fetchDirectionsInternal(routeData, false, settings, null);
    }

    /**
     * Same as fetchDirections, but onlineOnly true sends only the online request, even when no
     * connection is reported.
     */
    public final RouteData fetchDirectionsWithFlag(
            RouteData routeData,
            boolean onlineOnly,
            TransitRouteProtos.RouteSettings settings) {
        return fetchDirectionsInternal(routeData, onlineOnly, settings, null);
    }

    /**
     * Fills the defaults shared by the entry points: no delay value, no extra waypoints and no
     * parking preferences.
     */
    private final RouteData fetchDirectionsInternal(
            RouteData routeData,
            boolean onlineOnly,
            TransitRouteProtos.RouteSettings settings,
            ParkingPreferences driveSettings) {
        return fetchAndDispatch(routeData, onlineOnly, settings, null,
                ImmutableList.of(), null);
    }

    /**
     * Holds the lock across startFetch and sendRequests, so the synchronized reply handlers cannot
     * see the state between recording the start and storing the request.
     */
    private final synchronized RouteData fetchAndDispatch(
            RouteData routeData,
            boolean onlineOnly,
            TransitRouteProtos.RouteSettings settings,
            Long speedLimits,
            List<TransitRouteProtos.EmptyRouteMessage> waypoints,
            ParkingPreferences driveSettings) {
        // Example: onlineOnly false with no connection gives false, so only the offline request is
        // sent and the phase starts as ERROR; onlineOnly true always gives true.
        boolean cacheable = shouldUseCache(onlineOnly);
        RouteData result = startFetch(routeData, onlineOnly, cacheable);
        sendRequests(result, settings, onlineOnly, cacheable,
                null, waypoints, driveSettings);
        return result;
    }

    private final RouteData startFetch(RouteData routeData, boolean onlineOnly, boolean cacheable) {
        // Since startFetch moves the phase to LOADING or ERROR and nothing here moves it back, a
        // second fetch on the same instance fails this check.
        Preconditions.checkState(state.getPhase() == LoadPhase.INITIALIZING);
        Trace.checkpoint();

        // Route data carrying the auth flag marks the offline path as not allowed; the same value
        // is passed to the metrics session.
        boolean offlineValid = !LoadState.hasAuthFlag(routeData);
        fetchSession = new FetchSession(metricsRegistry, cacheable, offlineValid);

        routeCall = ((SpanTimer) metricsRegistry.getMetric(Metrics.FETCH_SPAN)).start();

        long now = clock.currentTimeMillis();
        // With no online request there is nothing to load, so the phase starts at ERROR;
        // onFetchSuccess still turns the offline reply into a route in that phase.
        LoadPhase phase = cacheable ? LoadPhase.LOADING : LoadPhase.ERROR;

        RouteData.Builder dataBuilder = new RouteData.Builder(routeData);
        // The wall-clock start time is stamped onto a copy of the route data; the copy, not the
        // argument, is stored and returned.
        dataBuilder.fetchTime = now;
        RouteData builtData = dataBuilder.build();
        // offlinePending is true exactly when sendRequests will send the offline request, which it
        // does for !onlineOnly.
        state = state.toBuilder()
                .setPhase(phase)
                .setOfflinePending(!onlineOnly)
                .setOfflineAllowed(offlineValid)
                .setRouteData(builtData)
                .build();

        return builtData;
    }

    private final synchronized void sendRequests(
            RouteData routeData,
            TransitRouteProtos.RouteSettings settings,
            boolean onlineOnly,
            boolean cacheable,
            Long speedLimits,
            List<TransitRouteProtos.EmptyRouteMessage> waypoints,
            ParkingPreferences driveSettings) {
        Trace.checkpoint();

        // The request stored in the state is the one the online queue gets; the offline request
        // may be a rewritten copy.
        TransitRouteProtos.RouteNavigation navRequest = buildRequest(
                routeData, settings, waypoints, driveSettings,
                flagsProvider.get().isEnabled());
        state = state.toBuilder().setRequest(navRequest).build();

        // The online request goes through the request queue with onlineListener as its callback.
        if (cacheable) {
            ProtoFetcher.FetchOptions fetchOptions = requestFactory.buildOptions(navRequest, onlineListener);
            Trace.section("DirectionsFetcherImpl.fetchDirections - sendOnline");
            requestQueue.enqueue(fetchOptions);
        }
        if (!onlineOnly) {
            // Absent plan, trip settings or display options fall back to their default instances,
            // so the travel mode can always be read.
            TransitRouteProtos.TransitPlan plan = navRequest.transitPlan == null
                    ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : navRequest.transitPlan;
            TransitRouteProtos.TripSettings tripSettings = plan.tripSettings == null
                    ? TransitRouteProtos.TripSettings.DEFAULT_INSTANCE : plan.tripSettings;
            TravelMode travelMode = TravelMode.forNumber(
                    (tripSettings.trafficDisplayOptions == null
                            ? TrafficDisplayOptions.DEFAULT_INSTANCE
                            : tripSettings.trafficDisplayOptions).travelMode);
            // The offline request cannot serve mixed travel mode, so it falls back to turn-by-turn driving.
            TransitRouteProtos.RouteNavigation offlineNavigation = navRequest;
            // An unrecognised travel-mode number gives null from forNumber and is treated as
            // MIXED, so it takes the same turn-by-turn rewrite.
            if ((travelMode == null ? TravelMode.MIXED : travelMode) == TravelMode.MIXED) {
                offlineNavigation = toTurnByTurn(navRequest);
            }
            ProtoFetcher.FetchOptions fetchOptions = requestFactory.buildOptions(offlineNavigation, offlineListener);
            Trace.section("DirectionsFetcherImpl.fetchDirections - sendOffline");
            // The offline request runs on the background thread pool through the dispatcher rather
            // than the request queue, with the callback built from offlineListener.
            backgroundDispatcher.dispatch(
                    fetchOptions.getRequest(), fetchOptions.getParser(),
                    fetchOptions.getCallback(), ExecutorType.BACKGROUND_THREADPOOL);

            if (speedLimits != null) {
                // A non-null value is a delay added to elapsed realtime; for example 5000 at
                // elapsed 20000 gives a retryDeadline of 25000 for resumeIfDue.
                retryDeadline = clock.elapsedRealtime() + speedLimits;
            }
        }
        dispatchUiUpdate();
    }

    /**
     * Handles a reply on the offline path. Under the lock it keeps the reply as a pending result,
     * clears offlinePending and, when allowed, turns it into a route; the event and any result to
     * log leave the lock in locals and are sent after it is released.
     */
    void onFetchSuccess(TransitRouteProtos.RouteNavigation navRequest, RouteModel response) {
        // This local shadows the state field, which this method reaches as this.state.
        DirectionsEvent state = null;
        DirectionsResult offlineDto = null;
        synchronized (this) {
            TransitRouteProtos.DirectionsRequest request = response.proto;
            TransitRouteProtos.TransitPlan plan = navRequest.transitPlan == null
                    ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : navRequest.transitPlan;
            boolean searchEnabled = (plan.parkingSearch == null
                    ? ParkingSearchRequest.DEFAULT_INSTANCE : plan.parkingSearch).enabled;
            // A request that asked for parking search is held as onlineResult for publishResult,
            // built from a copy with the search turned off; otherwise the reply becomes
            // offlineResult.
            if (searchEnabled) {
                offlineResult = null;
                onlineResult = new DirectionsResult(clock, withParkingSearchDisabled(navRequest), request);
                offlineDto = null;
            } else {
                onlineResult = null;
                offlineResult = new DirectionsResult(clock, navRequest, request);
                // In the ERROR phase the online path has failed or never started, so this result
                // is also logged right after the event is posted.
                if (this.state.getPhase() == LoadPhase.ERROR) {
                    offlineDto = offlineResult;
                } else {
                    offlineDto = null;
                }
            }
            this.state = this.state.toBuilder().setOfflinePending(false).build();
            // The reply becomes a route if the load already failed or the response reports itself
            // usable; otherwise only the pending result is kept.
            if (this.state.getPhase() == LoadPhase.ERROR || response.isUsable()) {
                state = processFetchResponse(navRequest, response, false);
            }
            if (this.state.getPhase() == LoadPhase.LOADING) {
                long deadline = retryDeadline;
                int deadlineSign = deadline < 0L ? -1 : deadline == 0L ? 0 : 1;
            }
        }
        // The result is logged only together with an event; without one it stays in offlineResult
        // for resumeIfDue or publishOfflineResult.
        if (state != null) {
            listenerNotifier.post(state);
            if (offlineDto != null) {
                resultSink.logResult(offlineDto);
            }
        }
    }

    /**
     * Applies an online route and throws unless the phase is LOADING, so an online reply after the
     * load has failed or completed fails this check. Both pending results are dropped before the
     * route is applied, and resources are prefetched and visibility checked unless the route data
     * sets suppressResources.
     */
    private void handleRouteResponse(RouteModel response, Route3 record) {
        Preconditions.checkState(state.getPhase() == LoadPhase.LOADING);
        if (response.hasToken()) {
            routeToken = response.getToken();
        }
        onlineResult = null;
        offlineResult = null;
        // Segments are computed once here and reused by processResponse.
        List<LatLng2> coords = record.getSegments(application);
        applyRoute(record);
        if (!Preconditions.checkNotNull(state.getRouteData()).suppressResources) {
            processResponse(record, coords);
        }
    }

    /**
     * Tells the speech controller on the UI thread that the route is visible, only for a drive or
     * two-wheeler route whose coordinate at index getAttempts is on the route per RouteVisibility.
     * An empty list returns before the index is read; otherwise the index must lie within coords.
     */
    private final void notifyRouteUpdate(List<LatLng2> coords) {
        int currentWpIndex = state.getAttempts();
        if (coords.isEmpty() ||
                !isDriveOrTwoWheeler(state.getRouteInfo()) ||
                !RouteVisibility.isOnRoute(coords.get(currentWpIndex), routeSettings, featureProvider.get(), trafficPolicy)) {
            return;
        }
        uiExecutor.executeOn(() -> sessionSupplier.get().onRouteVisible(), ExecutorType.UI_THREAD);
    }

    // Copies the request with the parking search flag cleared.
    private static TransitRouteProtos.RouteNavigation withParkingSearchDisabled(TransitRouteProtos.RouteNavigation navRequest) {
        TransitRouteProtos.TransitPlan plan = navRequest.transitPlan == null
                ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : navRequest.transitPlan;
        ParkingSearchRequest parkingSearch = plan.parkingSearch == null
                ? ParkingSearchRequest.DEFAULT_INSTANCE : plan.parkingSearch;

        // Builders start from the given messages via newBuilderFrom; the innermost is edited first
        // and each edited child is built and set into its parent.
        TransitRouteProtos.RouteNavigation.Builder navBuilder = (TransitRouteProtos.RouteNavigation.Builder)
                TransitRouteProtos.RouteNavigation.DEFAULT_INSTANCE.newBuilderFrom(navRequest);
        TransitRouteProtos.TransitPlan.Builder planBuilder = (TransitRouteProtos.TransitPlan.Builder)
                TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE.newBuilderFrom(plan);
        ParkingSearchRequest.Builder searchBuilder = (ParkingSearchRequest.Builder)
                ParkingSearchRequest.DEFAULT_INSTANCE.newBuilderFrom(parkingSearch);

        // Same copy-on-write guard as in toTurnByTurn, run before each direct field write.
        if (searchBuilder.isBuilt) {
            searchBuilder.copyOnWriteInternal();
            searchBuilder.isBuilt = false;
        }
        ParkingSearchRequest built = (ParkingSearchRequest) searchBuilder.instance;
        // ORs 0x800 into the bit field, keeping bits already set, and writes enabled as false.
        built.bitField0 = 0x800 | built.bitField0;
        built.enabled = false;

        if (planBuilder.isBuilt) {
            planBuilder.copyOnWriteInternal();
            planBuilder.isBuilt = false;
        }
        TransitRouteProtos.TransitPlan builtPlan = (TransitRouteProtos.TransitPlan) planBuilder.instance;
        builtPlan.parkingSearch = (ParkingSearchRequest) searchBuilder.build();
        // The plan takes the rebuilt search message and ORs 0x2000 into its bit field; the request
        // then takes the rebuilt plan with bit 0x01.
        builtPlan.bitField0 = 0x2000 | builtPlan.bitField0;

        if (navBuilder.isBuilt) {
            navBuilder.copyOnWriteInternal();
            navBuilder.isBuilt = false;
        }
        TransitRouteProtos.RouteNavigation builtNav = (TransitRouteProtos.RouteNavigation) navBuilder.instance;
        builtNav.transitPlan = (TransitRouteProtos.TransitPlan) planBuilder.build();
        builtNav.bitField0 |= 0x01;

        return (TransitRouteProtos.RouteNavigation) navBuilder.build();
    }

    /**
     * Prefetches what the route will show: the response's resource ids always, then either the
     * saved-route icon directory for a saved route or the URLs collected from the route and its
     * segments.
     */
    private final void dispatchResponse(Route3 record, List<LatLng2> coords) {
        tripStore.prefetch(record.model.proto.resourceIds);
        if (record.isSaved) {
            tripStore.prefetchFromDirectory(
                    RouteRequestBuilder.getSaveRouteIconsDir(application));
        } else {
            Set<String> screenTokens = ResourceUrls.collect(record, coords);
            tripStore.prefetchUrls(screenTokens, null);
        }
    }

    /**
     * Handles a reply on the online path. The call's completion callback is attached before taking
     * the lock; inside it, a successful route-edit status lets an overdue offline result be
     * published, a set flag bit applies a setting, and the reply is processed as online. Only the
     * canceled-error path of processFetchResponse returns an event, posted after the lock is
     * released.
     */
    protected void onRouteResponse(
            FetchResult<TransitRouteProtos.RouteNavigation> response,
            RouteModel routeDto) {
        registerCallback(response.call);
        DirectionsEvent state = null;
        synchronized (this) {
            TransitRouteProtos.DirectionsRequest request = routeDto.proto;
            TransitRouteProtos.RouteEdit routeEdit = request.routeEdit == null
                    ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE : request.routeEdit;
            TransitRouteProtos.Route2 edit = routeEdit.route == null
                    ? TransitRouteProtos.Route2.DEFAULT_INSTANCE : routeEdit.route;

            // An unrecognised status number yields null and is treated as SUCCESS; every status
            // read in this class uses the same default.
            RouteRequirements.Result resultStatus = RouteRequirements.Result.forNumber(edit.statusCode);
            if (resultStatus == null) {
                resultStatus = RouteRequirements.Result.SUCCESS;
            }
            if (resultStatus == RouteRequirements.Result.SUCCESS) {
                resumeIfDue();
            }

            // With the flag on, a response whose flags have bit 0x01 set passes its setting key
            // and value to flagsProvider's apply.
            if (flagsProvider.get().isEnabled()) {
                TransitRouteProtos.DirectionsRequest req = routeDto.proto;
                TransitRouteProtos.DirectionsRequest.Flags flags = req.flags == null
                        ? TransitRouteProtos.DirectionsRequest.Flags.DEFAULT_INSTANCE : req.flags;
                if ((flags.bitField0 & 0x01) != 0) {
                    flagsProvider.get().apply(flags.settingKey, flags.settingValue);
                }
            }

            // Online processing applies the route itself through handleRouteResponse and returns
            // null unless the state was canceled.
            state = processFetchResponse(response.request, routeDto, true);
        }
        if (state != null) {
            listenerNotifier.post(state);
        }
    }

    /**
     * Stores the error in the state, counts a timeout on the session captured under the lock, then
     * fails the load through reportPermanentFailure, which throws if the phase is not LOADING.
     */
    void onFetchError(ErrorResponse error) {
        FetchSession activeCall;
        synchronized (this) {
            // Copied under the lock so the timeout is counted on the session current when the
            // error arrived, even though the increment happens outside it.
            activeCall = fetchSession;
            this.state = this.state.toBuilder().setError(error).build();
        }
        if (error.errorCode == Protocol.ErrorCode.REQUEST_TIMEOUT && activeCall != null) {
            activeCall.timeouts.increment();
        }
        reportPermanentFailure();
    }

    /**
     * Attaches an AttemptsCallback to the call's future, run on callbackExecutor when the future
     * completes.
     */
    private final void registerCallback(PendingCall pendingCall) {
        Callbacks.addCallback(pendingCall.getFuture(), new AttemptsCallback(this), callbackExecutor);
    }

    /**
     * Turns each record's timestamps into timer samples; each interval is recorded only when both
     * of its ends are present, null records are skipped, and the values are subtracted as given.
     */
    final void recordLatencyMetrics(List<LatencyRecord> records) {
        for (LatencyRecord record : records) {
            if (record == null) continue;

            Long activePollStart = record.getActivePollStart();
            Long activePollEnd = record.getActivePollEnd();
            if (activePollStart != null && activePollEnd != null) {
                long activePollMs = activePollEnd - activePollStart;
                ((TimerHandle) metricsRegistry.getMetric(Metrics.ACTIVE_POLL_TIME))
                        .record(activePollMs);
            }

            Long dnsStart = record.getDnsStart();
            Long dnsEnd = record.getDnsEnd();
            if (dnsStart != null && dnsEnd != null) {
                long dnsTimeMs = dnsEnd - dnsStart;
                ((TimerHandle) metricsRegistry.getMetric(Metrics.DNS_TIME))
                        .record(dnsTimeMs);
            }

            Long connectStart = record.getConnectStart();
            Long connectEnd = record.getConnectEnd();
            if (connectStart != null && connectEnd != null) {
                long connectMs = connectEnd - connectStart;
                ((TimerHandle) metricsRegistry.getMetric(Metrics.CONNECT_TIME))
                        .record(connectMs);
            }

            Long sendStart = record.getSendStart();
            Long receiveEnd = record.getReceiveEnd();
            if (sendStart != null && receiveEnd != null) {
                // Transfer time runs from send start to receive end, so it spans the server time
                // as well.
                long transferMs = receiveEnd - sendStart;
                ((TimerHandle) metricsRegistry.getMetric(Metrics.TRANSFER_TIME))
                        .record(transferMs);
            }

            Long serverMs = record.getServerTime();
            if (serverMs != null) {
                ((TimerHandle) metricsRegistry.getMetric(Metrics.SERVER_TIME))
                        .record(serverMs);

                // Client overhead is the gap from connection end to send start minus the server
                // time; for example connectEnd 100, sendStart 350 and serverMs 200 give a gap of
                // 250 and an overhead of 50. It does not need connectStart.
                if (connectEnd != null && sendStart != null) {
                    long gapMs = sendStart - connectEnd;
                    long mobileMs = gapMs - serverMs;
                    ((TimerHandle) metricsRegistry.getMetric(Metrics.CLIENT_OVERHEAD_TIME))
                            .record(mobileMs);
                }
            }
        }
    }

    /**
     * Turns a response into a Route3 and hands it to the offline or online path. Requested
     * waypoints are merged with the response's when the status is SUCCESS or the route edit lists
     * entries; an online reply for a canceled state instead sets ERROR and returns that event
     * without building a route, and other failures keep the requested waypoints.
     */
    private DirectionsEvent processFetchResponse(
            TransitRouteProtos.RouteNavigation navRequest,
            RouteModel response,
            boolean isOnline) {
        RouteData routeData = Preconditions.checkNotNull(state.getRouteData());
        // Copied to an array so remapLegs can replace entries position by position.
        LocationUpdate[] updates = routeData.waypoints.toArray(new LocationUpdate[0]);

        RouteRequirements.Result resultStatus = RouteRequirements.Result.forNumber(response.summary.statusCode);
        if (resultStatus == null) {
            resultStatus = RouteRequirements.Result.SUCCESS;
        }

        if (resultStatus != RouteRequirements.Result.SUCCESS) {
            TransitRouteProtos.DirectionsRequest request = response.proto;
            TransitRouteProtos.RouteEdit routeEdit = request.routeEdit == null
                    ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE : request.routeEdit;
            TransitRouteProtos.Route2 params = routeEdit.route == null
                    ? TransitRouteProtos.Route2.DEFAULT_INSTANCE : routeEdit.route;

            if (params.entries.size() > 0) {
                updates = remapLegs(response, updates, false);
            } else if (isOnline && state.isCanceled()) {
                int status = resultStatus.number;
                // The state field is replaced first, and the same snapshot goes into the returned
                // event.
                LoadState loadState = state = state.toBuilder().setPhase(LoadPhase.ERROR).build();
                return new DirectionsEvent(this, loadState);
            } else {
                int status = resultStatus.number;
                for (LocationUpdate update : updates) {
                }
            }
        } else {
            updates = remapLegs(response, updates, false);
        }

        Route3.Builder routeBuilder = new Route3.Builder();
        routeBuilder.model = response;
        routeBuilder.query = routeData.getQuery();
        // The route carries the query, options and request time from the route data, plus the time
        // it was received.
        Route3.Builder baseBuilder = routeBuilder.setWaypoints(updates)
                .setTravelOptions(routeData.travelOptions)
                .setRouteOptions(routeData.routeOptions);
        baseBuilder.receivedTime = clock.currentTimeMillis();
        if (routeData.requestTime != null) {
            baseBuilder.requestTime = routeData.requestTime;
        }

        baseBuilder.setRequest(navRequest);
        Route3 record = baseBuilder.build();

        // Offline responses go through finishResponse, which returns an event for the caller to
        // post. Online ones are applied directly, and applyRoute posts its own event.
        if (!isOnline) {
            return finishResponse(response, record);
        }
        handleRouteResponse(response, record);
        return null;
    }

    /**
     * Merges requested waypoints with the response's through WaypointMerger, using the response
     * token. With firstMerge false the response count must pass checkWaypointCount and equal the
     * requested count: 3 requested and 3 returned give 3 merged entries, while 2 against 3 fails
     * checkArgument. With firstMerge true only the first and last are merged and the middle comes
     * from WaypointConverter.
     */
    private final LocationUpdate[] remapLegs(RouteModel response, LocationUpdate[] updates, boolean firstMerge) {
        if (firstMerge) {
            LocationUpdate[] fixedWaypoints =
                    WaypointConverter.buildWaypoints(response, application);
            LocationUpdate[] remerged = new LocationUpdate[fixedWaypoints.length];
            // The first slot merges the first requested waypoint with the response's first
            // waypoint.
            remerged[0] = WaypointMerger.mergeWaypoint(
                    response.getToken(), application, updates[0],
                    response.getWaypoint(0));
            for (int i = 1; i < fixedWaypoints.length - 1; i++) {
                remerged[i] = fixedWaypoints[i];
            }
            // The last slot merges the last requested waypoint with the response's last waypoint;
            // this branch needs at least one entry on each side.
            remerged[remerged.length - 1] = WaypointMerger.mergeWaypoint(
                    response.getToken(), application,
                    updates[updates.length - 1],
                    response.getWaypoint(response.summary.waypoints.size() - 1));
            return remerged;
        } else {
            int count = response.summary.waypoints.size();
            Waypoints.checkWaypointCount(count);
            LocationUpdate[] remerged = new LocationUpdate[count];
            boolean validWaypoints = updates.length == count;
            Preconditions.checkArgument(validWaypoints);
            for (int i = 0; i < count; i++) {
                remerged[i] = WaypointMerger.mergeWaypoint(
                        response.getToken(), application, updates[i], response.getWaypoint(i));
            }
            return remerged;
        }
    }

    /**
     * Stores an offline route only while getBusynessProto is null: it records the token, publishes
     * the pending result if the state is ready, marks the route served offline, checks visibility
     * and returns an event. Otherwise the load must already be COMPLETE and the route is not
     * stored. In both cases the session outcome is reported and the span ended.
     */
    private DirectionsEvent finishResponse(
            RouteModel response,
            Route3 record) {
        // This local shadows the state field, which is written as this.state here.
        DirectionsEvent state = null;
        Route3 busynessProto = this.state.getBusynessProto();
        if (busynessProto == null) {
            if (response.hasToken()) {
                // Set before publishResult because that method logs nothing while the token is
                // null.
                routeToken = response.getToken();
                if (this.state.isReady()) {
                    publishResult();
                }
            }
            this.state = this.state.toBuilder().setRoute(record).setServedOffline(true).build();
            notifyRouteUpdate(record.getSegments(application));
            state = new DirectionsEvent(this, this.state);
        } else {
            Preconditions.checkState(this.state.getPhase() == LoadPhase.COMPLETE);
        }
        onRouteComplete(response);
        cancelCall();
        return state;
    }

    /**
     * Reports the outcome to the metrics session, only when a session exists and
     * RouteModel.isServerResponse accepts the response; any status other than SUCCESS counts as a
     * failure.
     */
    private final void onRouteComplete(RouteModel response) {
        if (fetchSession != null && RouteModel.isServerResponse(response.proto)) {
            RouteRequirements.Result result = RouteRequirements.Result.forNumber(response.summary.statusCode);
            if (result == null) {
                result = RouteRequirements.Result.SUCCESS;
            }
            if (RouteRequirements.Result.SUCCESS.equals(result)) {
                fetchSession.onSuccess();
            } else {
                fetchSession.onFailure();
            }
        }
    }

    /**
     * Prefetches resources first, then checks whether the route is visible.
     */
    private final void processResponse(
            Route3 record,
            List<LatLng2> coords) {
        dispatchResponse(record, coords);
        notifyRouteUpdate(coords);
    }

    /**
     * A null mode counts as neither.
     */
    private static boolean isDriveOrTwoWheeler(TravelMode travelMode) {
        if (travelMode == null) {
            return false;
        }
        return TravelMode.DRIVE == travelMode || TravelMode.TWO_WHEELER == travelMode;
    }

    /**
     * Marks the load COMPLETE with the route and no offline reply pending, then posts the event
     * while the caller's lock is still held. The phase is set before publishResult, so a ready
     * state logs the token rather than a pending result.
     */
    private void applyRoute(Route3 record) {
        state = state.toBuilder()
                .setPhase(LoadPhase.COMPLETE)
                .setOfflinePending(false)
                .setRoute(record)
                .build();
        listenerNotifier.post(new DirectionsEvent(this, state));
        if (state.isReady()) {
            publishResult();
        }
        onRouteComplete(record.model);
        cancelCall();
    }

    /**
     * Fails the load: an online failure throws unless the phase is LOADING and then moves it to
     * ERROR, while an offline failure leaves the phase alone. The event is built under the lock
     * only if the state is open and is posted after the lock is released.
     */
    private void onError(String message, boolean isOnline) {
        DirectionsEvent response = null;
        synchronized (this) {
            if (isOnline) {
                Preconditions.checkState(state.getPhase() == LoadPhase.LOADING);
                state = state.toBuilder().setPhase(LoadPhase.ERROR).build();
            }
            if (state.isOpen()) {
                response = new DirectionsEvent(this, state);
            }
        }
        if (response != null) {
            listenerNotifier.post(response);
        }
    }

    /**
     * True when onlineOnly is set, whatever the connection; otherwise it follows
     * networkMonitor.isConnected.
     */
    private final boolean shouldUseCache(boolean onlineOnly) {
        return onlineOnly || networkMonitor.isConnected();
    }

}
