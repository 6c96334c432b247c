package com.brarilio.android.navigation.common.callback

import com.brarilio.android.core.OutcomeStatus

/**
 * Base representation of a reporting navigator.
 *
 * Reporting Navigator is an object responsible for providing navigation estimates (ETA, distance remaining).
 */
interface ReportingNavigatorFactory<T> {
    /**
     * Provide a full navigation direction from your platform origin to destinations
     *
     * @param origin is your starting location to a destination.
     * @param destinations is a collection of destination points to get the directions for.
     *
     * @return if the directions are successful.
     */
    fun calculateRoute(origin: T, destinations: List<String>): OutcomeStatus

    /**
     * Provide the next navigation direction from your platform origin to destination.
     *
     * @param origin is your current location.
     * @param destinations is a collection of next coming destinations.
     *
     * @return if the directions are successful.
     */
    fun recalculateRoute(origin: T, destinations: List<String>): OutcomeStatus
}
