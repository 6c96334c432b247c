/*
 * Runs one Google Navigation SDK session at a time, from the terms check through guidance to stop.
 * The path is startNavigation, then the terms check in startNavWithToS, then an asynchronous fetch
 * whose result reaches NavigatorInitListener. That listener stores the navigator, registers the
 * event handlers and sets the destination, and RouteStatusHandler starts guidance once the route
 * is OK. Every nested handler reads the singleton's shared navigator and navigationListener, so
 * events always go to the most recently supplied listener. removeListeners checks only whether
 * navigator is set, so it relies on configureNavigator assigning the four listener fields right
 * after the navigator is stored.
 */
package com.brarilio.android.navigation.google

import android.app.Activity
import android.app.Application
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.NavigationEstimate
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.OnArrivalAtDestinationResults
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.ListenableResultFuture
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.SimulationOptions
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption
import com.google.android.libraries.navigation.TermsAndConditionsUIParams
import com.google.android.libraries.navigation.Waypoint

/**
 * The main interface for Google Navigation.
 * Obtains a Navigator (showing the terms dialog when needed), starts guidance
 * and forwards navigation events to a [GlobalNavigationListener].
 */
object GoogleNavigationManager {

    /**
     * Assigned only in NavigatorInitListener.onNavigatorReady and never cleared, not even by
     * reset. Once set, startNavigation reuses it and skips the terms flow.
     */
    private lateinit var navigator: Navigator

    /** Listens to internal navigation callbacks and emits appropriate states */
    private var navigationListener: GlobalNavigationListener? = null

    /** Listens to [navigator] readiness, and emits it when its available */
    private var navigatorReadyCallback: NavigatorReadyCallback? = null

    /** Listens to Navigator arrival events */
    private lateinit var onArrivalListener: Navigator.ArrivalListener

    /** Listens to Navigator route change events */
    private lateinit var onRouteChangedListener: Navigator.RouteChangedListener

    /** Listens to Navigator remaining time change events */
    private lateinit var onRemainingTimeOrDistanceChangedListener: Navigator.RemainingTimeOrDistanceChangedListener

    /** Listens to Navigator navigation session events */
    private lateinit var onNewNavigationSession: Navigator.NavigationSessionListener

    /**
     * Reads a fresh time-and-distance snapshot each call. Seconds and meters pass through
     * unchanged, and the delay severity is mapped, so a severity of 2 becomes TrafficDelay.MEDIUM.
     * The navigator must already be set, which holds for the arrival and remaining-time handlers
     * that call this.
     */
    private fun buildEstimate(): NavigationEstimate {
        val timeDistance = navigator.currentTimeAndDistance
        return NavigationEstimate(
            remainingTime = timeDistance.seconds,
            remainingDistance = timeDistance.meters,
            delayCategory = NavigationMapper.toTrafficDelay(timeDistance.delaySeverity)
        )
    }

    /**
     * The UI params are built on every call, even when the terms are already accepted and no
     * dialog appears. If the user accepts in the dialog, TermsResponseListener continues along the
     * same path as an accepted check.
     */
    private fun startNavWithToS(
        activity: Activity,
        navigationRequest: NavigationRequest,
        termsAndConditionsDialogParams: TermsAndConditionsDialogParams
    ) {
        val termsAndConditionsUIParams: TermsAndConditionsUIParams =
            TermsAndConditionsUIParams.builder()
                .setBackgroundColor(termsAndConditionsDialogParams.backgroundColor)
                .setTitleColor(termsAndConditionsDialogParams.titleColor)
                .setMainTextColor(termsAndConditionsDialogParams.mainTextColor)
                .setAcceptButtonTextColor(termsAndConditionsDialogParams.acceptButtonTextColor)
                .setCancelButtonTextColor(termsAndConditionsDialogParams.cancelButtonTextColor)
                .build()

        if (NavigationApi.areTermsAccepted(activity.application)) {
            fetchNavigator(activity.application, navigationRequest)
        } else {
            NavigationApi.showTermsAndConditionsDialog(
                activity,
                termsAndConditionsDialogParams.companyName,
                "",
                termsAndConditionsUIParams,
                TermsResponseListener(activity, navigationRequest),
                TermsAndConditionsCheckOption.SKIPPED
            )
        }
    }

    /**
     * Does nothing before a navigator exists, so reset or stopNavigation can be called early. It
     * detaches exactly the instances that configureNavigator stored in the fields.
     */
    private fun removeListeners() {
        if (this::navigator.isInitialized) {
            navigator.removeRouteChangedListener(onRouteChangedListener)
            navigator.removeRemainingTimeOrDistanceChangedListener(onRemainingTimeOrDistanceChangedListener)
            navigator.removeArrivalListener(onArrivalListener)
            navigator.removeNavigationSessionListener(onNewNavigationSession)
        }
    }

    private fun fetchNavigator(
        application: Application,
        navigationRequest: NavigationRequest
    ) {
        // By the time this runs, the terms are already accepted, either found accepted in
        // startNavWithToS or accepted in the dialog. The navigator arrives later in
        // NavigatorInitListener, or an error code arrives in its onError.
        NavigationApi.getNavigatorNoToS(application, NavigatorInitListener(navigationRequest))
    }

    /**
     * Each handler is kept in a field so that removeListeners can later detach the same instance.
     * A new ArrivalHandler is built for the given navigator each time, while the other three
     * handlers are shared singletons.
     */
    private fun configureNavigator(navigator: Navigator, navigationRequest: NavigationRequest) {
        setAudioGuidance(navigationRequest.isVoiceGuidanceEnabled)

        navigator.setHeadsUpNotificationEnabled(true)
        onArrivalListener = ArrivalHandler(navigator)
        navigator.addArrivalListener(onArrivalListener)
        onRouteChangedListener = RouteChangeHandler
        navigator.addRouteChangedListener(onRouteChangedListener)
        onRemainingTimeOrDistanceChangedListener = RemainingTimeHandler
        navigator.addRemainingTimeOrDistanceChangedListener(1, 1, onRemainingTimeOrDistanceChangedListener)
        onNewNavigationSession = NavigationSessionHandler
        navigator.addNavigationSessionListener(onNewNavigationSession)
    }

    /**
     * Drops the listener and callback but keeps the navigator, so the next startNavigation
     * reconfigures that navigator without asking for terms again.
     */
    fun reset() {
        removeListeners()
        navigatorReadyCallback = null
        navigationListener = null
    }

    /**
     * Returns the destination of the last route segment. It is null when the segment list is null
     * or empty.
     */
    fun getRouteDestination(): com.google.android.gms.maps.model.LatLng? {
        return navigator.routeSegments?.lastOrNull()?.destinationLatLng
    }

    /**
     * The listener and callback are stored first because both the asynchronous path and the reuse
     * path read them from the singleton, not from these parameters.
     */
    fun startNavigation(
        activity: Activity,
        navigationRequest: NavigationRequest,
        navigationListener: GlobalNavigationListener,
        termsAndConditionsDialogParams: TermsAndConditionsDialogParams,
        callback: NavigatorReadyCallback?
    ) {
        this.navigationListener = navigationListener
        navigatorReadyCallback = callback

        if (!this::navigator.isInitialized) {
            startNavWithToS(activity, navigationRequest, termsAndConditionsDialogParams)
        } else {
            // On reuse, the callback fires synchronously before reconfiguration. On first use it
            // fires from NavigatorInitListener instead.
            callback?.onNavigatorReady(navigator)
            // Detaches the registrations from the previous session before configureNavigator adds
            // new ones, so each handler instance is registered only once.
            removeListeners()
            configureNavigator(navigator, navigationRequest)
            setDestination(navigationRequest)
        }
    }

    fun notifyNightMode(isNightMode: Boolean) {
        navigationListener?.onNightModeChanged(NavigationMapper.toNightModeStyle(isNightMode))
    }

    fun notifyRecenter() {
        navigationListener?.onRecenter()
    }

    fun setTransactionIds(list: List<String>) {
        navigator.setTransactionIds(list)
    }

    /**
     * Builds routing options from the vehicle type and the avoid-tolls flag. The waypoint uses
     * coordinates when shouldNavigateToLatLng is set and the place ID otherwise, with the address
     * as its title in both cases. Guidance is not started here; that waits for the route result.
     */
    fun setDestination(navigationRequest: NavigationRequest) {
        val travelMode = NavigationMapper.toTravelMode(navigationRequest.vehicleType)

        val routingOptions = RoutingOptions()
            .travelMode(travelMode)
            .avoidTolls(navigationRequest.avoidTolls)

        val place = if (navigationRequest.shouldNavigateToLatLng) {
            Waypoint.builder()
                .setLatLng(
                    navigationRequest.latLng.latitude,
                    navigationRequest.latLng.longitude
                )
                .setTitle(navigationRequest.address)
                .build()
        } else {
            Waypoint.builder()
                .setPlaceIdString(navigationRequest.placeId)
                .setTitle(navigationRequest.address)
                .build()
        }

        val routeFuture = navigator.setDestination(place, routingOptions)
        // If the navigator returns no future, no handler is attached, and neither a start nor an
        // error is emitted for this request.
        routeFuture?.setOnResultListener(RouteStatusHandler(navigationRequest))
    }

    /**
     * Guidance is stopped and the simulated location unset before the listeners are removed and
     * the destinations cleared. The listener is told that navigation stopped even if no navigator
     * was ever created.
     */
    fun stopNavigation() {
        if (this::navigator.isInitialized) {
            navigator.stopGuidance()
            navigator.simulator?.unsetUserLocation()
            removeListeners()
            navigator.clearDestinations()
        }
        navigationListener?.onNavigationStopped()
    }

    fun setAudioGuidance(enabled: Boolean) {
        // Navigation SDK audio guidance flags: 12 when enabled, 0 when muted
        when {
            enabled -> navigator.setAudioGuidance(12)
            !enabled -> navigator.setAudioGuidance(0)
        }
    }

    /**
     * Holds the activity until the dialog answers. A decline reports code 2, which
     * NavigationMapper.toNavigationError turns into TERMS_NOT_ACCEPTED.
     */
    class TermsResponseListener(
        private val activity: Activity,
        private val navigationRequest: NavigationRequest
    ) : NavigationApi.OnTermsResponseListener {
        override fun onTermsResponse(accepted: Boolean) {
            if (accepted) {
                fetchNavigator(activity.application, navigationRequest)
            } else {
                navigationListener?.onNavigationError(NavigationMapper.toNavigationError(2))
            }
        }
    }

    /**
     * Receives the asynchronous result of fetchNavigator. SDK error codes are mapped, so for
     * example 3 becomes NETWORK_ERROR.
     */
    class NavigatorInitListener(
        private val navigationRequest: NavigationRequest
    ) : NavigationApi.NavigatorListener {

        override fun onError(@NavigationApi.ErrorCode errorCode: Int) {
            navigationListener?.onNavigationError(NavigationMapper.toNavigationError(errorCode))
        }

        override fun onNavigatorReady(navigator: Navigator) {
            // Must come before configureNavigator and setDestination, because setAudioGuidance and
            // setDestination use this field rather than the parameter.
            GoogleNavigationManager.navigator = navigator
            navigatorReadyCallback?.onNavigatorReady(GoogleNavigationManager.navigator)
            configureNavigator(navigator, navigationRequest)
            setDestination(navigationRequest)
        }
    }

    /**
     * Converts each traveled point from the SDK's LatLng to the common LatLng, and sends it
     * together with an estimate taken at the moment of arrival.
     */
    class ArrivalHandler(private val navigator: Navigator) : Navigator.ArrivalListener {

        override fun onArrival(event: ArrivalEvent) {
            val traveledPoints = navigator.traveledRoute.map { gmsLatLng ->
                LatLng.create(gmsLatLng.latitude, gmsLatLng.longitude)
            }
            navigationListener?.onArrivalAtDestination(
                OnArrivalAtDestinationResults(traveledPoints, buildEstimate())
            )
        }
    }

    /**
     * As singletons, this handler and the two below are registered as the same instance in every
     * session, and they forward to whichever listener is current.
     */
    object RouteChangeHandler : Navigator.RouteChangedListener {

        override fun onRouteChanged() {
            navigationListener?.onRouteChanged()
        }
    }

    object RemainingTimeHandler : Navigator.RemainingTimeOrDistanceChangedListener {

        override fun onRemainingTimeOrDistanceChanged() {
            navigationListener?.onRemainingTimeOrDistance(buildEstimate())
        }
    }

    object NavigationSessionHandler : Navigator.NavigationSessionListener {

        override fun onNewNavigationSession() {
            navigationListener?.onNewNavigationSession()
        }
    }

    /**
     * An OK status starts guidance, preceded by a simulation at five times speed when isDebug is
     * set. Any other status is mapped and reported, and guidance is not started.
     */
    class RouteStatusHandler(
        private val navigationRequest: NavigationRequest
    ) : ListenableResultFuture.OnResultListener<Navigator.RouteStatus> {

        override fun onResult(status: Navigator.RouteStatus?) {
            when (status) {
                Navigator.RouteStatus.OK -> {
                    // Simulates navigation with a speed multiplier of 5
                    if (navigationRequest.isDebug) {
                        navigator.simulator?.simulateLocationsAlongExistingRoute(
                            SimulationOptions().speedMultiplier(5f)
                        )
                    }
                    // Runs after the simulation is requested, so in debug runs guidance follows
                    // the simulated locations from the start.
                    navigator.startGuidance()
                    navigationListener?.onNavigationStarted()
                }
                else -> {
                    navigationListener?.onRouteStatusChanged(NavigationMapper.toRouteStatus(status!!))
                }
            }
        }
    }
}
