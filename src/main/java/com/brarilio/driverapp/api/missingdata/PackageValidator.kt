/*
 * Checks a package accept response for a null id, a null delivery mapping list and null fields
 * inside each mapping, logging one event per gap through the shared Logger. Every event carries
 * the package id given by the caller, the label of the missing field and the endpoint.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.PackageAcceptResponse

// Logs an event for every field that is missing from a package API response.
object PackageValidator {

    private const val EVENT_MISSING_PACKAGE_FIELD = "PackageMissingData"
    private const val EVENT_MISSING_PACKAGE_FIELD_MISSING_FIELD = "MissingField"
    private const val EVENT_MISSING_PACKAGE_FIELD_API_ENDPOINT = "ApiEndpoint"
    private const val EVENT_MISSING_PACKAGE_FIELD_PACKAGE_ID = "PackageId"

    private fun logMissingField(
        packageId: String,
        missingField: String,
        apiEndpoint: String
    ) {
        Logger.logEvent(EVENT_MISSING_PACKAGE_FIELD) {
            mapOf(
                EVENT_MISSING_PACKAGE_FIELD_MISSING_FIELD to missingField,
                EVENT_MISSING_PACKAGE_FIELD_API_ENDPOINT to apiEndpoint,
                EVENT_MISSING_PACKAGE_FIELD_PACKAGE_ID to packageId
            )
        }
    }

    fun validatePackage(packageId: String, response: PackageAcceptResponse, apiEndpoint: String) {
        if (response.id == null) {
            logMissingField(
                packageId,
                "id",
                apiEndpoint
            )
        }

        // A null list logs here once. The safe call below then skips the loop, so no per-mapping
        // events follow; an empty list logs nothing at all.
        if (response.deliveryMappings == null) {
            logMissingField(
                packageId,
                "delivery_mappings",
                apiEndpoint
            )
        }

        // Each mapping can add up to two events, all tagged with the caller's package id rather
        // than the mapping's own uuid.
        response.deliveryMappings?.forEach {
            if (it.deliveryUuid == null) {
                logMissingField(
                    packageId,
                    "delivery_uuid",
                    apiEndpoint
                )
            }

            if (it.dasherConfirmedTime == null) {
                logMissingField(
                    packageId,
                    "dasher_confirmation_time",
                    apiEndpoint
                )
            }
        }
    }
}
