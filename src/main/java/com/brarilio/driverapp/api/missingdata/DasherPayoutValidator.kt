/*
 * Scans a list of dasher payout responses and reports each entry whose payout id is null as a
 * missing-data event through the shared Logger, tagged with the calling endpoint. Nothing is
 * thrown or returned, and the responses are only read.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DasherPayoutResponse

// Logs an event for every field that is missing from a dasher payout API response.
object DasherPayoutValidator {

    private const val EVENT_MISSING_PAYOUT_FIELD = "DasherPayoutMissingData"
    private const val EVENT_MISSING_PAYOUT_FIELD_MISSING_FIELD = "MissingField"
    private const val EVENT_MISSING_PAYOUT_FIELD_API_ENDPOINT = "ApiEndpoint"

    /**
     * Sends one event whose map holds the missing field label and the endpoint; no payout
     * identifier is attached.
     */
    private fun logMissingField(
        missingField: String,
        apiEndpoint: String
    ) {
        Logger.logEvent(EVENT_MISSING_PAYOUT_FIELD) {
            mapOf(
                EVENT_MISSING_PAYOUT_FIELD_MISSING_FIELD to missingField,
                EVENT_MISSING_PAYOUT_FIELD_API_ENDPOINT to apiEndpoint
            )
        }
    }

    fun validateDasherPayouts(response: List<DasherPayoutResponse>, apiEndpoint: String) {
        // An empty list logs nothing, and two payouts with null ids give two identical events.
        response.forEach {
            if (it.payoutId == null) {
                logMissingField("id", apiEndpoint)
            }
        }
    }
}
