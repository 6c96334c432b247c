/*
 * Checks a detailed challenge response for absent critical fields and logs one
 * ChallengeMissingCriticalData event per gap, tagged with the challenge id and endpoint. It only
 * logs: it never throws and never changes the response.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.ChallengeDetailedResponse

object ChallengeValidator {

    private fun logMissingData(challengeId: String, missingField: String, apiEndpoint: String) {
        Logger.logEvent("ChallengeMissingCriticalData") {
            mapOf(
                "MissingField" to missingField,
                "ApiEndpoint" to apiEndpoint,
                "ChallengeId" to challengeId
            )
        }
    }

    /**
     * Each check runs on its own, so a response missing three fields yields three events.
     * completedAt is required only when completionShownAt is non-null.
     */
    fun validate(response: ChallengeDetailedResponse, apiEndpoint: String) {
        // Critical fields
        val challengeId = response.challengeId?.toString()  ?: ""

        if (response.challengeId == null) {
            logMissingData(challengeId, "ChallengeId", apiEndpoint)
        }
        if (response.activationTime == null) {
            logMissingData(challengeId, "activationTime", apiEndpoint)
        }
        if (response.activeUntilTime == null) {
            logMissingData(challengeId, "activeUntilTime", apiEndpoint)
        }

        // Starting points must be present and non-empty
        if (response.startingPoints.isNullOrEmpty()) {
            // A null list and an empty list both count as missing.
            logMissingData(challengeId, "startingPoints", apiEndpoint)
        }

        // Validate completedAt for challenges that have shown the completion screen
        if (response.completionShownAt != null) {
            if (response.completedAt == null) {
                logMissingData(challengeId, "completedAt", apiEndpoint)
            }
        }
    }
}
