/*
 * Checks a dasher rating response for drive-eligibility details and logs
 * DxRatingMissingCriticalData events naming each absent field and the endpoint.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DasherRatingResponse

object DxRatingValidator {

    private fun logMissingData(missingField: String, apiEndpoint: String) {
        Logger.logEvent("DxRatingMissingCriticalData") {
            mapOf(
                "MissingField" to missingField,
                "ApiEndpoint" to apiEndpoint
            )
        }
    }

    /**
     * The required fields depend on qualification: unqualified dashers need a not-eligible
     * description, and qualified ones need the completion-rating fields. A dasher with zero
     * lifetime drive deliveries is skipped entirely.
     */
    @JvmStatic
    fun validate(response: DasherRatingResponse, apiEndpoint: String) {
        // Nothing to validate without drive deliveries
        if (response.numDriveLifeTimeDeliveries == 0) return

        // If not eligible for drive, validate the description
        if (!response.isQualifiedForDrive) {
            if (response.preassignNotEligibleDescription.isNullOrEmpty()) {
                logMissingData("not_eligible_drive_description", apiEndpoint)
            }
        } else {
            // Check critical fields only if eligible
            response.preassignCompletionRatingResponse?.let { completionRating ->
                if (completionRating.claimedDeliveryCount == 0) {
                    // Zero claimed deliveries counts as missing. If the completion rating object
                    // is null, all three checks are skipped and nothing is logged.
                    logMissingData("claimed_drive_delivery_count", apiEndpoint)
                }
                if (completionRating.qualityLevel.isNullOrEmpty()) {
                    logMissingData("quality_level", apiEndpoint)
                }
                if (completionRating.driveEligibilityDescription.isNullOrEmpty()) {
                    logMissingData("eligible_drive_description", apiEndpoint)
                }
            }
        }
    }
}
