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
     * Notifies when there is a navigation estimate update
     *
     * @param navigationEstimate info about current navigation status
     */
    fun onEstimateUpdated(navigationEstimate: NavigationEstimate)

    /**
     * Notifies when there is a navigation SDK message
     *
     * @param message generic message returned by the Navigation SDK
     */
    fun onNavigationMessage(message: String)

    /**
     * Notifies when user starts the navigation
     */
    fun onNavigationStarted()

    /**
     * Notifies when user stops the navigation
     */
    fun onNavigationStopped()

    /**
     * Notifies when user arrives at a waypoint
     */
    fun onArrived()

    /**
     * Notifies when the route result is out.
     *
     * @param routeStatusType status of the route retrieval
     */
    fun onRouteResult(routeStatusType: RouteStatusType)

    /**
     * Notify when there's a route change
     */
    fun onRouteChanged()

    /**
     * Notify when results are available for a canceled or completed navigation session
     *
     * @param results on arrival at destination results
     */
    fun onArrivalResults(results: OnArrivalAtDestinationResults)

    /**
     * Notifies when there is a new navigation session.
     */
    fun onNewNavigationSession()
}
