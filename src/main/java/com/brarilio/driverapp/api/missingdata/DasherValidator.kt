/*
 * Checks a dasher response for missing contact and location fields and logs a DasherMissingData
 * event naming each gap and the endpoint. validate drives the private country and phone checks.
 * Phone subfields are inspected only when the components object exists, and the submarket is
 * checked only for one endpoint.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DasherResponse
import com.brarilio.driverapp.core.models.network.response.PhoneNumberComponentsResponse

object DasherValidator {

    private fun logMissingData(missingField: String, apiEndpoint: String) {
        Logger.logEvent("DasherMissingData") {
            mapOf(
                "MissingField" to missingField,
                "ApiEndpoint" to apiEndpoint
            )
        }
    }

    @JvmStatic
    fun validate(response: DasherResponse, apiEndpoint: String) {
        // When phone components are absent, the country is not checked either, so a response
        // lacking both logs only phone_number_components.
        if (response.phoneNumberComponents == null) {
            logMissingData("phone_number_components", apiEndpoint)
        } else {
            // Check country separately
            validateCountry(response, apiEndpoint)
            // Only validate phone number components if the object exists
            validatePhoneNumber(response.phoneNumberComponents, apiEndpoint)
        }
        // This is an exact string match, so a path with a different trailing slash or a query
        // string skips the submarket check.
        if (apiEndpoint == "/v3/dasher/me/") {
            if (response.submarketInfo?.id == null) {
                logMissingData("submarket.id", apiEndpoint)
            }
        }
    }

    private fun validateCountry(response: DasherResponse, apiEndpoint: String) {
        if (response.countryShortname.isNullOrEmpty()) {
            logMissingData("country_shortname", apiEndpoint)
        }
    }

    private fun validatePhoneNumber(
        phoneNumberComponents: PhoneNumberComponentsResponse,
        apiEndpoint: String
    ) {
        val countryCode = phoneNumberComponents.countryCode
        // Zero and negative codes count as missing, so a code of 0 logs country_code just as null
        // does.
        if (countryCode == null || countryCode <= 0) {
            logMissingData("phone_number_components.country_code", apiEndpoint)
        }
        if (phoneNumberComponents.nationalNumber.isNullOrEmpty()) {
            logMissingData("phone_number_components.national_number", apiEndpoint)
        }
    }
}
