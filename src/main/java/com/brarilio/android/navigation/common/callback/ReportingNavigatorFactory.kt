package com.brarilio.android.navigation.common.callback

import com.brarilio.android.core.OutcomeStatus

/**
 * Base representation of a reporting navigator.
 *
 * Reporting Navigator is an object responsible for reporting pickups and dropoffs to the
 * navigation provider.
 */
interface ReportingNavigatorFactory<T> {
    /**
     * Reports a dropoff at an area.
     *
     * @param area where the dropoff happens, if known.
     * @param id the transaction ids of the dropoff.
     *
     * @return if the report is successful.
     */
    fun dropoff(area: T?, id: List<String>): OutcomeStatus

    /**
     * Reports a pickup at an area.
     *
     * @param area where the pickup happens, if known.
     * @param id the transaction ids of the pickup.
     *
     * @return if the report is successful.
     */
    fun pickup(area: T?, id: List<String>): OutcomeStatus
}
