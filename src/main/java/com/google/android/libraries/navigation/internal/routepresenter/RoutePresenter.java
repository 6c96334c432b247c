/*
 * Turns presenter state updates into route drawing on the map and hides the traffic layer while a
 * search runs. onStateUpdate compares the new state with the previous one and, if any watched
 * field changed and search settings are enabled, publishRouteState builds a DirectionsMapRequest
 * that showRoute hands to the navigation callbacks on the UI thread. Each active state is kept in
 * lastRouteState, which the order-mode supplier, the waypoint and stop handlers and the camera
 * methods read later. trafficWasOn holds the traffic setting from when a search started and is
 * used to restore it when the search ends, the state turns inactive or the presenter is cleared.
 * attach and detach must be called as a pair to add and remove the gesture handler.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.notice.NavigationCallbacks;
import com.google.android.libraries.navigation.internal.viewport.GuidedNavCameraController;
import com.google.android.libraries.navigation.internal.cameramode.CameraMode;
import com.google.android.libraries.navigation.internal.codes.ResultCode;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.directions.TripProtos;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.navstate.MapGestureListener;
import com.google.android.libraries.navigation.internal.navstate.TouchGestureHandler;
import com.google.android.libraries.navigation.internal.navstate.TouchGestureSubscriber;
import com.google.android.libraries.navigation.internal.overlay.LayerCompatibility;
import com.google.android.libraries.navigation.internal.overlay.LayerType;
import com.google.android.libraries.navigation.internal.lazyprovider.LazyProvider;
import com.google.android.libraries.navigation.internal.logevents.LogEvent;
import com.google.android.libraries.navigation.internal.logger.Logger;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.mapfeatures.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.RouteSnapshot;
import com.google.android.libraries.navigation.internal.options.RouteOptionsSource;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.payload.Payload;
import com.google.android.libraries.navigation.internal.payload.ProviderPayload;
import com.google.android.libraries.navigation.internal.presenter.PresenterConfig;
import com.google.android.libraries.navigation.internal.presenter.PresenterContext;
import com.google.android.libraries.navigation.internal.presenterstate.PresenterState;
import com.google.android.libraries.navigation.internal.routeevents.WaypointEvent;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.routes.Route;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.directions3.PolylineOverrideConfig;
import com.google.android.libraries.navigation.internal.directions3.SearchStatus;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;
import com.google.android.libraries.navigation.internal.session.LocationHolder;
import com.google.android.libraries.navigation.internal.session.NavigationConfigHolder;
import com.google.android.libraries.navigation.internal.session.ProviderHolder;
import com.google.android.libraries.navigation.internal.session.RouteLeg;
import com.google.android.libraries.navigation.internal.routestyle.TrafficAwareStyleProvider;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

public class RoutePresenter extends AbstractRoutePresenter {
    private static final Logger LOGGER = Logger.forName("com/google/android/libraries/navigation/internal/jf/f");

    /**
     * Latest active state from onStateUpdate; it is null until the first active update, and
     * several methods do nothing while it is null.
     */
    public PresenterState lastRouteState;

    /**
     * Handed to every map request and read again by pushSearchState, so consumers pull the current
     * display mode on each call rather than a fixed value.
     */
    private final Supplier<AlternateDisplayMode> searchModeSubscriber =
            new DataSupplier(this);

    /**
     * The display mode set using the setSearchMode method; when null it is derived from the state.
     */
    private AlternateDisplayMode searchMode;

    /**
     * Each get call resolves the order mode from lastRouteState at that moment.
     */
    private final Supplier<EtaUnit> orderModeSubscriber =
            new RouteStateSupplier(this);

    /**
     * Given to the touch gesture handler built in the constructor.
     */
    private final MapGestureListener mapListener = new MapListenerAdapter(this);

    /** Whether the map traffic was enabled when search started. */
    private boolean trafficWasOn;

    private final EventBus eventBus;
    private final Session session;
    private final ControllerSource controllerSource;
    private final GuidedNavCameraController cameraController;
    private final LazyProvider<LayerCompatibility> trafficProvider;
    private final MapEventDispatcher routeEventBus;
    private final TouchGestureHandler touchGestureHandler;
    private final LazyProvider<NavigationCallbacks> navigationCallbacksProvider;
    private final MapContext mapContext;
    private final OverlayRenderer overlayRenderer;
    private final RouteOptionsSource routeOptions;
    private final LazyProvider<DirectionsPreferences> preferencesProxy;
    /**
     * A value above zero makes publishRouteState use the snapshot rewritten for that route index;
     * zero or less leaves the snapshot as it is.
     */
    private final int searchIndex;

    public RoutePresenter(
            PresenterContext context,
            EventBus eventBus,
            Session session,
            ControllerSource controllerSource,
            PresenterConfig presenterConfig,
            GuidedNavCameraController cameraController,
            LazyProvider<LayerCompatibility> trafficProvider,
            MapContext mapContext,
            OverlayRenderer overlayRenderer,
            MapEventDispatcher routeEventBus,
            LazyProvider<NavigationCallbacks> navigationCallbacksProvider,
            LazyProvider<DirectionsPreferences> preferencesProxy,
            int searchIndex) {
        super(context, presenterConfig);
        this.eventBus = eventBus;
        this.session = session;
        this.controllerSource = controllerSource;
        this.cameraController = cameraController;
        this.trafficProvider = trafficProvider;
        this.routeEventBus = routeEventBus;
        // The handler is created here but only starts receiving events once attach registers it.
        this.touchGestureHandler = new TouchGestureHandler(context, mapContext, mapListener);
        this.navigationCallbacksProvider = navigationCallbacksProvider;
        this.mapContext = mapContext;
        this.overlayRenderer = overlayRenderer;
        // The options adapter wraps the same preferences proxy that is kept in the field below for
        // walking checks.
        this.routeOptions = new RouteOptionsAdapter(preferencesProxy);
        this.preferencesProxy = preferencesProxy;
        this.searchIndex = searchIndex;
    }

    /**
     * Determines whether a search has just ended.
     */
    private static boolean isSearchEnded(PresenterState state, PresenterState prev) {
        // A null prev is not searching, so a first update can never count as the end of a search.
        return state != null && !isSearching(state) && isSearching(prev);
    }

    private void publishRouteState(PresenterState state) {
        // The snapshot is adjusted to searchIndex first, and the selected route and route list
        // below are both read from the adjusted copy.
        RouteSnapshot snapshot = withRouteIndex(state.snapshot, searchIndex);
        Route selectedRoute = snapshot.routeOrLocation.getSelection().route;
        boolean searching = state.searchStatus != SearchStatus.NO_SEARCH;
        PolylineOverrideConfig overrideConfig = state.overrideConfig;
        RouteList routes;
        boolean overridden;
        boolean fitCamera;
        // The branches are ordered by priority: an override config beats rerouting and rerouting
        // beats searching. For example, a rerouting state with routeIndex 2 during a search takes
        // the rerouting branch, selects route 2 and fits the camera; only a plain search leaves
        // the camera unfitted.
        if (overrideConfig != null) {
            routes = overrideConfig.getRoutes();
            overridden = overrideConfig.isOverridden();
            selectedRoute = routes.getSelectedRoute();
            fitCamera = true;
        } else if (state.isRerouting) {
            routes = snapshot.routeOrLocation.routeList.withSelectedIndex(state.routeIndex);
            overridden = false;
            fitCamera = true;
        } else if (searching) {
            routes = snapshot.routeOrLocation.routeList;
            overridden = false;
            fitCamera = false;
        } else {
            routes = snapshot.routeOrLocation.routeList;
            overridden = false;
            fitCamera = true;
        }
        // Focus comes from the override config when one exists, otherwise NONE when the snapshot
        // skips destination focus, otherwise the first destination.
        DirectionsMapRequest.FocusMode focusMode = overrideConfig != null ? overrideConfig.getFocusMode()
                : snapshot.skipDestinationFocus ? DirectionsMapRequest.FocusMode.NONE
                : DirectionsMapRequest.FocusMode.FIRST_DESTINATION;
        LocationFix locationFix = state.locationFix;
        // The display mode and ETA unit are passed as suppliers so they are read when the request
        // is used, and the route is interactive only while isRouteVisible holds.
        DirectionsMapRequest.Builder mapRequest = DirectionsMapRequest.newBuilder()
                .setRoutes(routes)
                .setStyleProvider(TrafficAwareStyleProvider.DEFAULT)
                .setOverridden(overridden)
                .setShowCallouts(shouldShowCallouts(state))
                .setFitCamera(fitCamera)
                .setRenderOptions(selectedRoute.getRenderOptions())
                .setFocusMode(focusMode)
                .setAnimate(true)
                .setLocationFix(locationFix)
                .setShowWaypoints(true)
                .setPinned(state.isPinned())
                .setDisplayModeSupplier(searchModeSubscriber)
                .setEtaUnitSupplier(orderModeSubscriber)
                .setInteractive(isRouteVisible(state));
        // Walking routes turn traffic off on the request; other travel modes leave the builder's
        // default.
        if (state.getTravelMode() == TravelMode.WALK) {
            mapRequest.setShowTraffic(false);
        }
        // Passes the index-adjusted snapshot so the selection checks in showRoute match the routes
        // in the request.
        showRoute(snapshot, mapRequest);
    }

    private boolean shouldShowCallouts(PresenterState state) {
        // Walking with suppressed walking alternates hides callouts even when not paused; in every
        // other case callouts show unless the state is paused.
        if (state.getTravelMode() == TravelMode.WALK && preferencesProxy.get().suppressWalkingAlternates) {
            return false;
        }
        return !state.isPaused;
    }

    private boolean isRouteVisible(PresenterState state) {
        // Visible only when the state is active, not paused and the camera controller is not
        // settled.
        return state.isActive()
                && !state.isPaused
                && !cameraController.isSettled();
    }

    @Override
    public final void attach() {
        // Registers the handler both on the event bus and on the map event dispatcher; detach
        // removes it from both.
        TouchGestureHandler touchHandler = touchGestureHandler;
        TouchGestureSubscriber.register(eventBus, touchHandler);
        routeEventBus.addListener(touchGestureHandler);
    }

    @Override
    public final void detach() {
        touchGestureHandler.unregister(eventBus);
        routeEventBus.removeListener(touchGestureHandler);
    }

    @Override
    public final void clear() {
        // The handler's host reference is dropped before the traffic layer is restored and the
        // superclass clears.
        touchGestureHandler.host = null;

        // If the last stored state was mid-search, the traffic layer that search start turned off
        // is turned back on, but only if it was on before and is off now.
        if (isSearching(this.lastRouteState)
                && trafficWasOn
                && !trafficProvider.get().isLayerEnabled(LayerType.TRAFFIC)) {
            trafficProvider.get().setLayerEnabled(LayerType.TRAFFIC, trafficWasOn);
        }
        super.clear();
    }

    private static boolean isSearching(PresenterState state) {
        // A null state counts as not searching.
        return state != null && state.searchStatus != SearchStatus.NO_SEARCH;
    }

    /**
     * Determines whether a search has just started.
     */
    private static boolean isSearchStarted(PresenterState state, PresenterState prev) {
        // Requires a non-null prev, so an update that is already searching when it first arrives
        // does not record trafficWasOn or hide traffic.
        return isSearching(state) && prev != null && !isSearching(prev);
    }

    @Override
    public void onStateUpdate(PresenterState state, PresenterState prev) {
        // On the step from active to inactive, the callbacks are asked whether they are active.
        if (prev != null && !state.isActive() && prev.isActive()) {
            navigationCallbacksProvider.get().isActive();
        }

        // Inactive states restore traffic if a search is still marked and then return early, so
        // they are neither published nor stored in lastRouteState.
        if (!state.isActive()) {
            if (isSearching(state) && trafficWasOn && !trafficProvider.get().isLayerEnabled(LayerType.TRAFFIC)) {
                trafficProvider.get().setLayerEnabled(LayerType.TRAFFIC, trafficWasOn);
            }
            return;
        }

        // Traffic is hidden while searching and restored once the search ends.
        if (isSearchStarted(state, prev)) {
            // The current setting is saved before traffic is hidden, so ending the search restores
            // what was there. For example, if traffic was already off, trafficWasOn is false and
            // traffic stays off afterwards.
            trafficWasOn = trafficProvider.get().isLayerEnabled(LayerType.TRAFFIC);
            trafficProvider.get().setLayerEnabled(LayerType.TRAFFIC, false);
        } else if (isSearchEnded(state, prev) && trafficWasOn && !trafficProvider.get().isLayerEnabled(LayerType.TRAFFIC)) {
            trafficProvider.get().setLayerEnabled(LayerType.TRAFFIC, trafficWasOn);
        }

        RouteSnapshot routeSnapshot = state.snapshot;

        // When the previous state is missing or inactive, every change flag below that depends on
        // prevActive becomes true, forcing a publish.
        boolean prevActive = prev != null && prev.isActive();
        // True when the rerouting flag toggled, or when both states are rerouting with different
        // route indexes. For example, prev rerouting on index 1 and state rerouting on index 2
        // gives true, while two states that are not rerouting give false.
        boolean routeChanged =
                !(prevActive && prev.isRerouting == state.isRerouting
                        && (!prev.isRerouting
                        || !state.isRerouting
                        || prev.routeIndex == state.routeIndex));
        // The location fix and override config are compared by reference, so a new object with
        // equal contents still counts as a change.
        boolean locationChanged = !(prevActive && state.locationFix == prev.locationFix);
        boolean requestChanged = state.hasRequestChanged(prev);
        boolean overrideChanged = !(prevActive && state.overrideConfig == prev.overrideConfig);
        // Compares search status with a null-safe equality check.
        boolean activeChanged =
                !(prevActive && Equality.equal(state.searchStatus, prev.searchStatus));
        boolean pausedChanged = !(prevActive && state.isPaused == prev.isPaused);
        boolean pinnedChanged = !(prevActive && state.isPinned() == prev.isPinned());
        // Unlike the flags above, this does not depend on prevActive: it is true only for a null
        // prev or a different camera mode.
        boolean cameraModeChanged =
                prev == null || state.cameraState.mode != prev.cameraState.mode;
        // Because the conditions short-circuit, hasRouteChanged only runs when prevActive is true,
        // so prev.snapshot is never read from a null prev. Nothing is published while search
        // settings are disabled.
        if ((!prevActive
                || hasRouteChanged(routeSnapshot, prev.snapshot)
                || routeChanged
                || locationChanged
                || requestChanged
                || overrideChanged
                || activeChanged
                || pausedChanged
                || pinnedChanged
                || cameraModeChanged)
                && getSearchSettings().isEnabled()) {
            publishRouteState(state);
        }

        // Tracks only whether the camera entered or left overview, which changes the derived
        // display mode.
        boolean overviewChanged =
                prev == null || state.cameraState.mode.isOverview() != prev.cameraState.mode.isOverview();

        // Stored before the push below, and read on each call by the order-mode supplier used in
        // map requests.
        this.lastRouteState = state;

        if (overviewChanged || cameraModeChanged) {
            pushSearchState();
        }
    }

    /**
     * An explicit order mode wins. Otherwise the trip order number of route 0 is looked up, an
     * unknown number becomes the default order, and only the distance order gives DISTANCE. A null
     * state or any other order gives TIME.
     */
    protected final EtaUnit resolveOrderMode(PresenterState state) {
        if (orderMode != null) {
            return orderMode;
        }
        if (state != null) {
            TripProtos.TripSettings.TripOrder order =
                    TripProtos.TripSettings.TripOrder.forNumber(
                            state.snapshot.routeOrLocation.routeList.getRoute(0).tripSettings.tripOrderNumber);
            if (order == null) {
                order = TripProtos.TripSettings.TripOrder.DEFAULT_TRIP_ORDER;
            }
            if (order == TripProtos.TripSettings.TripOrder.DISTANCE_TRIP_ORDER) {
                return EtaUnit.DISTANCE;
            }
        }
        // By default trip order is set to time.
        return EtaUnit.TIME;
    }

    /**
     * Reports the navigation callbacks' active flag directly.
     */
    protected final boolean hasPendingUpdate() {
        return navigationCallbacksProvider.get().isActive();
    }

    /**
     * Sends the current display mode together with the map settings' enabled flag.
     */
    private void pushSearchState() {
        navigationCallbacksProvider
                .get()
                .setDisplayMode(searchModeSubscriber.get(), mapContext.settings.isEnabled());
    }

    /**
     * Determine whether routing changed between the two states.
     */
    private static boolean hasRouteChanged(RouteSnapshot snapshot1, RouteSnapshot snapshot2) {
        // Reports a change when the selected route is a different object, when the route lists are
        // not the same routes, or when the delay type differs. snapshot1 is read directly and must
        // not be null.
        Route controller1 =
                snapshot1.routeOrLocation.getSelection().route;

        RouteList routeList1 = snapshot1.routeOrLocation.routeList;

        boolean uiRouteChanged = controller1 != snapshot2.routeOrLocation.getSelection().route;

        boolean mapRouteChanged = !routeList1.isSameRoutes(snapshot2.routeOrLocation.routeList);

        boolean delayTypeChanged = !Equality.equal(getDelayType(snapshot1), getDelayType(snapshot2));

        return uiRouteChanged || mapRouteChanged || delayTypeChanged;
    }

    /**
     * Returns null when the snapshot, its selection or the selected route is missing, so two
     * missing routes compare as equal.
     */
    private static DelayType getDelayType(RouteSnapshot snapshot) {
        return (snapshot != null
                && snapshot.routeOrLocation.getSelection() != null
                && snapshot.routeOrLocation.getSelection().route != null)
                ? snapshot.routeOrLocation.getSelection().route.delayType
                : null;
    }

    protected final void onCallback(CallbackHolder state) {
        // Only location callbacks are handled, and only while map settings are disabled: they post
        // an anchored route leg, query the callbacks and log a route tap.
        if (state.callback instanceof LocationHolder) {
            if (mapContext.settings.isEnabled()) {
                return;
            }
            LocationHolder locationHolder = (LocationHolder) state.callback;
            eventBus.post(RouteLeg.ofAnchor(locationHolder.location));
            navigationCallbacksProvider.get().isActive();
            session.log(LogEvent.create(ResultCode.ROUTE_TAP));
        }
    }

    /**
     * Only provider payloads are forwarded to the bus; other payload types are ignored.
     */
    final void onTrafficEvent(TrackingConfig trackingConfig) {
        Payload payload = trackingConfig.config;
        if (payload instanceof ProviderPayload) {
            ProviderPayload providerPayload = (ProviderPayload) payload;
            eventBus.post(new ProviderHolder(providerPayload.provider));
        }
    }

    /**
     * Posts a new navigation config only when search settings are enabled, the last state is
     * active, any navigation event is audio-only, and the waypoint's route differs from the one
     * already selected.
     */
    protected final void onWaypointEvent(WaypointEvent waypoint) {
        if (!getSearchSettings().isEnabled()) {
            return;
        }
        PresenterState presenterState = this.lastRouteState;
        if (presenterState == null || !presenterState.isActive()) {
            return;
        }

        NavigationEvent navigationEvent = this.lastRouteState.navigationEvent;
        if (navigationEvent != null && !navigationEvent.isAudioOnly()) {
            return;
        }

        RouteSnapshot snapshot = this.lastRouteState.snapshot;
        Route controller =
                snapshot == null ? null : snapshot.routeOrLocation.getSelection().route;
        // An event for the route that is already selected posts nothing.
        if (waypoint.route.equals(controller)) {
            return;
        }

        eventBus.post(new NavigationConfigHolder(waypoint.route));
    }

    /**
     * Handles stop selection.
     */
    final void onStopSelected(final MapFeature mapFeature) {
        // Expects an earlier update to have stored lastRouteState, since its snapshot is read
        // without a null check below.
        if (mapContext.settings.isEnabled()) {
            return;
        }
        if (!lastRouteState.snapshot.routeOrLocation.isSet()) {
            return;
        }
        final Marker marker = mapFeature.getMarker();
        if (marker == null) {
            return;
        }
        // The first waypoint within a tolerance of 1.0 of the marker's position wins; if none
        // matches, no notice is set and nothing is logged.
        LocationUpdate matchStop = null;
        for (LocationUpdate stop : lastRouteState.snapshot.routeOrLocation.getSelection().route.waypoints) {
            if (LatLngPoint.approxEquals(marker.getPosition(), stop.point, 1.0)) {
                matchStop = stop;
                break;
            }
        }
        if (matchStop != null) {
            navigationCallbacksProvider.get().setNotice(matchStop);
            controllerSource.getController().log(LogEvent.create(ResultCode.ROUTE_TAP));
        }
    }

    /**
     * A searchIndex of zero or less returns the same snapshot.
     */
    private static RouteSnapshot withRouteIndex(RouteSnapshot snapshot, int searchIndex) {
        return searchIndex > 0 ? RouteSnapshot.withRouteIndex(snapshot, searchIndex) : snapshot;
    }

    private void showRoute(
            RouteSnapshot snapshot, DirectionsMapRequest.Builder mapRequest) {
        // Drawing must happen on the UI thread, so this call checks which thread is running before
        // any rendering work.
        ExecutorType.UI_THREAD.ensureOn(true);

        // With no selection there is nothing to draw, so the callbacks resume and tracking
        // refreshes without showing directions.
        if (snapshot.routeOrLocation.getSelection() == null) {
            navigationCallbacksProvider.get().resume();
            host.map.renderer.trackingConfig.refresh();
            return;
        }

        // A stop override only moves the overlay marker for the second waypoint, so the route must
        // have at least two waypoints; directions are not shown and tracking is not refreshed.
        if (snapshot.hasStopOverride) {
            LocationUpdate stop =
                    snapshot.routeOrLocation.getSelection().route.waypoints[1];
            LatLngPoint point = stop.point;
            if (point != null) {
                overlayRenderer.setPosition(stop.stopIndex, IntPoint.fromLatLng(point));
            }
            return;
        }

        // Normal path: directions are shown from the built request, then tracking is refreshed.
        navigationCallbacksProvider.get().showDirections(mapRequest.build());
        host.map.renderer.trackingConfig.refresh();
    }

    /**
     * Passing null returns to the derived mode. The new mode is pushed only after a first state
     * exists.
     */
    public final void setSearchMode(AlternateDisplayMode searchMode) {
        this.searchMode = searchMode;
        if (this.lastRouteState != null) {
            pushSearchState();
        }
    }

    /**
     * Rules in order: an explicit mode, then SHOW_NONE during a search, then SHOW_NONE for walking
     * with suppressed alternates, then alternates only in overview with map settings disabled,
     * else SHOW_ALL. For example, a driving state with no search, settings disabled and an
     * overview camera gives SHOW_ALTERNATES_ONLY.
     */
    protected final AlternateDisplayMode resolveSearchMode(PresenterState state) {
        if (this.searchMode != null) {
            return this.searchMode;
        }

        if (state.searchStatus != SearchStatus.NO_SEARCH) {
            return AlternateDisplayMode.SHOW_NONE;
        }

        if (state.getTravelMode() == TravelMode.WALK && preferencesProxy.get().suppressWalkingAlternates) {
            return AlternateDisplayMode.SHOW_NONE;
        }

        if (!mapContext.settings.isEnabled() && state.cameraState.mode.isOverview()) {
            return AlternateDisplayMode.SHOW_ALTERNATES_ONLY;
        }

        return AlternateDisplayMode.SHOW_ALL;
    }

    /**
     * Explicit ETA unit; null means resolveOrderMode derives it from the route's trip order.
     */
    private EtaUnit orderMode;

    /**
     * The resolved unit is pushed to the callbacks only once a first state exists.
     */
    public final void setOrderMode(EtaUnit mode) {
        orderMode = mode;
        if (lastRouteState != null) {
            navigationCallbacksProvider.get().setEtaUnit(orderModeSubscriber.get());
        }
    }

    /**
     * Re-applies the camera for the current mode; tracking modes recenter when asked to.
     */
    final void updateCamera(boolean recenter) {
        // With no stored state the camera is left alone.
        PresenterState presenterState = this.lastRouteState;
        if (presenterState == null) {
            return;
        }
        CameraMode cameraMode = presenterState.cameraState.mode;
        // Tracking modes recenter when asked and otherwise refresh; other modes refresh unless the
        // camera is moving freely.
        if (cameraMode.isTracking()) {
            if (recenter) {
                cameraController.recenter();
                return;
            }
            viewportController.refresh();
            return;
        }
        if (cameraMode != CameraMode.FREE_MOVEMENT) {
            viewportController.refresh();
        }
    }

    /**
     * The zoom goes to both the viewport and camera controllers, and the viewport refreshes except
     * in the following, inspect-point and free-movement modes.
     */
    final void setZoom(float zoom) {
        if (lastRouteState == null) {
            return;
        }
        viewportController.setZoom(Float.valueOf(zoom));
        cameraController.zoom = zoom;
        CameraMode cameraMode = lastRouteState.cameraState.mode;
        if (cameraMode != CameraMode.FOLLOWING
                && cameraMode != CameraMode.INSPECT_POINT_ON_ROUTE
                && cameraMode != CameraMode.FREE_MOVEMENT) {
            viewportController.refresh();
        }
    }
}
