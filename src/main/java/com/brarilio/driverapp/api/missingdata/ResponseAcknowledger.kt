package com.brarilio.driverapp.api.missingdata

import com.brarilio.driverapp.core.models.network.response.BypassStateResponse

/**
 * Reads the fields of API responses without logging anything.
 */
object ResponseAcknowledger {

    /**
     * Reads the fields of a BypassStateResponse.
     */
    fun acknowledge(response: BypassStateResponse, apiEndpoint: String) {
        // Read the shouldBypass field; the value is not used
        val shouldBypass = response.shouldBypass
    }
}
