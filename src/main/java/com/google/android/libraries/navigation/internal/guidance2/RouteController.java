/*
 * Requests a route from the current location through a non-empty list of destinations and feeds
 * the result into a request session. The constructor picks the session: a point-to-point one when
 * override params are given, otherwise a query one. onReady builds a DirectionsRequest, stores the
 * fetcher as activeRequest, registers RouteEventListener on the event bus and starts the fetch.
 * The listener ignores events from any older fetcher, stops the request on statuses it cannot use,
 * and passes a final closed status to onLocationUpdate at once, or a busy closed one after 1500 ms
 * as a fallback. onLocationUpdate turns the route into a DestinationState, updates the session and
 * restarts the request.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import android.app.Application;

import com.google.android.apps.gmm.map.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.notice.NoticeMarker;
import com.google.android.libraries.navigation.internal.notice.StatusFlags;
import com.google.android.libraries.navigation.internal.directionsevents.DirectionsEvent;
import com.google.android.libraries.navigation.internal.directionsrequest.DirectionsRequest;
import com.google.android.libraries.navigation.internal.directionsrequest.NavigationMode;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.directions.DirectionsFetcher;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.locationrequest.LocationRequestBuilder;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.eventbus.AbstractRequestState;
import com.google.android.libraries.navigation.internal.eventbus.RouteCache;
import com.google.android.libraries.navigation.internal.routedata.RouteDetails;
import com.google.android.libraries.navigation.internal.vh.Marker;
import com.google.android.libraries.navigation.internal.routeparams.PointToPointParams;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.routesession.ChallengeRule;
import com.google.android.libraries.navigation.internal.navigationevent.DestinationState;
import com.google.android.libraries.navigation.internal.navigationevent.ImplicitDestinationState;
import com.google.android.libraries.navigation.internal.navigationevent.ModalNavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.Modes;
import com.google.android.libraries.navigation.internal.routesession.RequestKind;
import com.google.android.libraries.navigation.internal.routesession.RequestSource;
import com.google.android.libraries.navigation.internal.routes.NoRouteKey;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.guidance3.Dialog2;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RouteController extends AbstractRequestState {

    public static final b LOGGER = b.a("com/google/android/libraries/navigation/internal/vf/e");
    /** A reference to the current routing service request*/
    public NoticeMarker  activeRequest = null;
    /**
     * 4500 ms: six seconds minus the 1500 ms listener delay, so a fallback's second startRequest
     * lands about 6000 ms after the busy status that triggered it.
     */
    private static final long REFRESH_DELAY_MS = TimeUnit.SECONDS.toMillis(6L) - 1500;
    private final Application application;
    /**
     * Never empty, as the constructor enforces; element 0 also serves as the origin in
     * createRouteRequest, and onReady sends all of them after the current position.
     */
    private final List<LocationUpdate> destinations;
    private final TravelMode travelMode;
    private final Dialog2 routeFactory;
    private final LocationSource locationSource;
    /**
     * When true, onReady leaves the parking search off the request; the same flag is handed to
     * EventForwarder.
     */
    private final boolean lightweight;
    private final PrefStore deviceInfo;
    private final com.google.android.libraries.navigation.internal.agp.a<DirectionsFetcher> clientProvider;
    private final RouteRequestBuilderFactory optionsResolver;

    /**
     * Registered on the bus before every fetch and unregistered once an unavailable or non-busy
     * status arrives.
     */
    public final RouteEventListener eventListener = new RouteEventListener();
    public final ExecutorRegistry executor;
    /**
     * Chosen once in the constructor and returned by getRequest; onLocationUpdate reads its mode
     * and feeds it each new DestinationState.
     */
    private final ChallengeRule session;

    public RouteController(
            Application application,
            EventBus eventBus,
            PrefStore deviceInfo,
            RouteCache messaging,
            Dialog2 routeFactory,
            LocationSource geoState,
            com.google.android.libraries.navigation.internal.agp.a<DirectionsFetcher> client,
            ExecutorRegistry executor,
            RouteRequestBuilderFactory optionsResolver,
            List<LocationUpdate> destinations,
            PointToPointParams overrideParams,
            TravelMode travelMode,
            NoRouteKey event,
            boolean lightweight,
            Marker experiments) {
        super(messaging,
                eventBus);
        ak.a(destinations);
        // An empty list fails here with IllegalArgumentException, so later code can call
        // destinations.get(0) without a check.
        if (destinations.isEmpty()) {
            throw new IllegalArgumentException(
                    "Destinations must not be empty. There must be at least one destination.");
        }
        this.application = application;
        this.destinations = destinations;
        this.travelMode = travelMode;
        this.routeFactory = routeFactory;
        this.locationSource = geoState;
        this.clientProvider = client;
        this.executor = executor;
        this.lightweight = lightweight;
        this.deviceInfo = deviceInfo;
        this.optionsResolver = optionsResolver;

        // One forwarder is built per controller and given to whichever session branch runs below.
        EventForwarder forwarder = new EventForwarder(this, lightweight);
        // Use point to point override params.
        if (overrideParams != null) {
            // With override params the session is built from their origin, destination and options
            // alone, so the travel mode is not consulted here; onReady still stops the request if
            // it is null.
            DestinationState destinationState =
                    DestinationState.forPointToPoint(
                            overrideParams.getOrigin(),
                            overrideParams.getDestination(),
                            overrideParams.options);
            this.session = ChallengeRule.forDestination(RequestKind.ROUTE,
                    RequestSource.POINT_TO_POINT,
                    destinationState,
                    Long.MAX_VALUE,
                    event,
                    forwarder);
        }
        // Use general navigation query.
        else {
            ak.a(this.travelMode);
            this.session = ChallengeRule.forQuery(RequestKind.ROUTE,
                    RequestSource.ROUTE_QUERY,
                    Long.MAX_VALUE,
                    event,
                    forwarder);
        }
    }

    /**
     * Creates a {@link DestinationState} from the given route list, or returns null if the list
     * holds no usable route.
     *
     * @param routeList the route result from the fetcher
     * @param tripId the optional timestamp of the route
     * @return the route object constructed from the given data
     */
    private DestinationState createRouteRequest(RouteList routeList, Timestamp tripId) {
        // Any of these three cases yields null, which onLocationUpdate treats as no route: it
        // stops a primary request and simply returns on a fallback.
        if (routeList == null || routeList.getRoutes().isEmpty() || !routeList.isValid()) {
            return null;
        }

        RouteDetails currentLocationSource = convertRoute(routeList.getPrimaryRoute());

        // Use the first destination as the origin.
        LocationUpdate origin = destinations.get(0);
        MapPoint originPoint = origin.latLng;
        // The replacement happens only when the first destination has no point and isAccurate() is
        // true; reading waypoints[1] needs the converted route to hold at least two waypoints.
        if (originPoint == null || originPoint.equals(MapPoint.NONE)) {
            // If the origin has not been set, take the second waypoint of the route instead.
            if (origin.isAccurate()) {
                origin = currentLocationSource.route.waypoints[1];
            }
        }

        ImplicitDestinationState route =
                new ImplicitDestinationState(origin, currentLocationSource);
        return DestinationState.fromRoute(route, routeList, tripId);
    }

    @Override
    protected void onReady() {
        // No route can be requested without a travel mode.
        if (travelMode == null) {
            stopRequest();
            return;
        }

        // No route can be requested without a current location.
        GmmLocation location = locationSource.getLocation();
        if (location == null) {
            stopRequest();
            return;
        }

        // buildOptions supplies STRICT blend and FREE_NAV settings, which optionsResolver then
        // resolves against the travel mode before the trip settings are read out.
        TransitRouteProtos.TripSettings tripSettings =
                optionsResolver.resolve(
                        buildOptions(),
                        travelMode).getTripSettings();

        DirectionsRequest.Builder builder = new DirectionsRequest.Builder();

        builder.locationRequest = LocationRequestBuilder.buildRequest(location);
        builder.point = location.point();
        builder.units = RoundedDistanceFormatter.getUnits(deviceInfo);
        builder.tripSettings = tripSettings;
        // The current position is added as the first waypoint, ahead of every destination, so
        // destinations [A, B] give waypoints [current, A, B].
        builder.addWaypoint(
                LocationUpdate.create(
                        (String) null,
                        location == null ? null : location.getPosition()));
        for (LocationUpdate destination : destinations) {
            builder.addWaypoint(destination);
        }

        // Lightweight controllers skip the parking search; otherwise the request carries a parking
        // search with enabled set to true.
        if (!lightweight) {
            at.b parkingRequest =
                    (ParkingSearchRequest.ParkingSearchRequestBuilder)
                            ParkingSearchRequest.DEFAULT_INSTANCE.s();
            // Copy the message before modifying it if the builder has already been built.
            if (parkingRequest.c_3) {
                parkingRequest.p();
                parkingRequest.c_3 = false;
            }
            ParkingSearchRequest request = (ParkingSearchRequest) parkingRequest.b_4;
            request.presenceBits |= 0x800;
            request.enabled = true;
            builder.parkingRequest = (ParkingSearchRequest) (at) (parkingRequest.t());
        }

        // Build & execute request
        DirectionsFetcher client = clientProvider.a();
        // Set before the listener is registered and the fetch starts, so the identity check in
        // RouteEventListener already matches events from this fetcher and drops those of any
        // earlier one.
        this.activeRequest = client;

        // Registering before fetchDirections means no event posted by this fetch can reach the bus
        // before the listener is on it.
        RouteEventSubscriber.register(this.eventBus, eventListener);
        client.fetchDirections(builder.build(), null);
    }

    /** Returns the request session. */
    @Override
    protected final ModalNavigationEvent getRequest() {
        return session;
    }

    /**
     * Copies the route with its summary and details; firstPathPoint is set only when pathPoints is
     * non-null and non-empty, otherwise the builder's default stays.
     */
    private static RouteDetails convertRoute(LatLng2 route) {
        RouteDetails.Builder builder = new RouteDetails.Builder();
        builder.route = route;
        builder.summary = route.summary;
        builder.details = route.details;
        LocationFix[] headPathPoint = route.pathPoints;
        if (headPathPoint != null && headPathPoint.length > 0) {
            builder.firstPathPoint = headPathPoint[0];
        }
        return builder.build();
    }

    /**
     * Synchronized because it is reached both directly from the listener and from delayed tasks on
     * the background thread pool, so two calls never run their session updates at the same time.
     */
    final synchronized void onLocationUpdate(StatusFlags statusFlags, boolean isFallback) {
        ak.a(statusFlags);

        // Ignore fallback updates unless the session is in the primary mode.
        if (isFallback && session.mode != Modes.MODE_PRIMARY) {
            return;
        }
        Route3 route = statusFlags.getBusynessProto();
        ak.a(route);
        // tripId stays null when the route carries no timestamp; createRouteRequest passes it on
        // to DestinationState.fromRoute either way.
        Timestamp tripId = route.route.hasTimestamp() ? route.route.getTimestamp() : null;
        final RouteList routeList = RouteList.create(route, application, 0);
        DestinationState request = this.createRouteRequest(routeList, tripId);
        if (request == null) {
            // A failed fallback leaves the request running: after a busy status the listener stays
            // registered, so a later final status can still produce a route.
            if (!isFallback) {
                stopRequest();
            }
            return;
        }

        // The session takes the new state, flagged as fallback or not, before startRequest runs;
        // getRequest hands back this same session.
        session.update(request, isFallback);
        startRequest();
        // Example: a busy closed status at 0 ms brings this fallback call at 1500 ms, which starts
        // the request once, and the delayed task starts it again at 6000 ms.
        if (isFallback) {
            // Start the request again after a delay.
            executor.executeDelayed(
                    () -> {
                        startRequest();
                    },
                    ExecutorType.BACKGROUND_THREADPOOL,
                    REFRESH_DELAY_MS);
        }
    }

    /**
     * Trip settings are always built with STRICT traffic blending and FREE_NAV mode; only the
     * travel mode varies.
     */
    private TransitRouteProtos.TripSettings buildOptions() {
        return routeFactory.buildTripSettings(
                travelMode, TrafficDisplayOptions.BlendMode.STRICT, NavigationMode.FREE_NAV);
    }

    class RouteEventListener {
        public void onRouteEvent(DirectionsEvent event) {
            // Compared by identity: once a newer onReady replaces activeRequest, events carrying
            // the older fetcher are ignored.
            if (event.request != activeRequest) {
                // No longer active, ignore event.
                return;
            }

            StatusFlags flags = event.status;
            // Any status that is unavailable or not busy ends listening for this fetch; within
            // that branch an open status or one that is not closed stops the request, and only a
            // closed, non-open status goes on as a primary result.
            if (!flags.isAvailable() || !flags.isBusy()) {
                eventBus.unregister(eventListener);
                if (flags.isOpen()) {
                    stopRequest();
                    return;
                }

                if (!flags.isClosed()) {
                    stopRequest();
                    return;
                }

                onLocationUpdate(flags, false /* isFallback */);
            } else {
                // Still busy: a status that is not closed just waits for the next event, while a
                // closed one schedules a fallback onLocationUpdate 1500 ms later on the background
                // pool, leaving the listener registered.
                if (!flags.isClosed()) {
                    return;
                }

                // Produce a fallback route after a short delay.
                executor.executeDelayed(
                        () -> onLocationUpdate(flags, true /* isFallback */),
                        ExecutorType.BACKGROUND_THREADPOOL,
                        1500);
            }
        }
    }
}
