/*
 * Checks a delivery instructions response and logs a DeliveryInstructionsMissingData event for
 * each absent field. validate checks the list itself, then hands its entries to
 * validateInstructions.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse

object DeliveryInstructionsValidator {

    private fun logMissingData(missingField: String, apiEndpoint: String) {
        Logger.logEvent("DeliveryInstructionsMissingData") {
            mapOf(
                "MissingField" to missingField,
                "ApiEndpoint" to apiEndpoint
            )
        }
    }

    private fun validateInstructions(
        instructions: List<DeliveryInstructionsResponse.InstructionsResponse>,
        apiEndpoint: String
    ) {
        // Events carry only the field name, not the entry's position or id, so two entries both
        // missing header produce two identical events.
        instructions.forEach { instruction ->
            if (instruction.id == null) {
                logMissingData("id", apiEndpoint)
            }
            if (instruction.header == null) {
                logMissingData("header", apiEndpoint)
            }
            if (instruction.deliveryState == null) {
                logMissingData("delivery_state", apiEndpoint)
            }
            if (instruction.category == null) {
                logMissingData("category", apiEndpoint)
            }
        }
    }
    fun validate(response: DeliveryInstructionsResponse, apiEndpoint: String) {
        val instructions = response.instructions
        if (instructions == null) {
            logMissingData("instructions", apiEndpoint)
            // A null list stops here. An empty list passes through and logs nothing.
            return
        }
        validateInstructions(instructions, apiEndpoint)
    }
}
