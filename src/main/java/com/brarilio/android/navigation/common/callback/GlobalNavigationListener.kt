package com.brarilio.android.navigation.common.callback

import com.brarilio.android.navigation.common.model.NavigationErrorType
import com.brarilio.android.navigation.common.model.RouteStatusType
import com.brarilio.android.navigation.common.models.NavigationEstimate
import com.brarilio.android.navigation.common.models.OnArrivalAtDestinationResults

/**
 * Global abstracted navigation callback
 */
interface GlobalNavigationListener {
    /**
     * Notifies when a navigation error occurs
     *
     * @param error navigation error type
     */
    fun onNavigationError(error: NavigationErrorType)

    /**
     * Notifies when the remaining time or distance changes
     *
     * @param navigationEstimate info about current navigation status
     */
    fun onRemainingTimeOrDistance(navigationEstimate: NavigationEstimate)

    /**
     * Notifies when the map switches between day and night styling
     *
     * @param nightMode the map style name
     */
    fun onNightModeChanged(nightMode: String)

    /**
     * Notifies when the user taps the re-centre button
     */
    fun onRecenter()

    /**
     * Notifies when user starts the navigation
     */
    fun onNavigationStarted()

    /**
     * Notifies when user stops the navigation
     */
    fun onNavigationStopped()

    /**
     * Notifies when the route result is not OK.
     *
     * @param routeStatus status of the route retrieval
     */
    fun onRouteStatusChanged(routeStatus: RouteStatusType)

    /**
     * Notify when there's a route change
     */
    fun onRouteChanged()

    /**
     * Notifies when user arrives at the destination, with the traveled route and the estimate
     *
     * @param onArrivalAtDestinationResults on arrival at destination results
     */
    fun onArrivalAtDestination(onArrivalAtDestinationResults: OnArrivalAtDestinationResults)

    /**
     * Notifies when there is a new navigation session.
     */
    fun onNewNavigationSession()
}
