/*
 * Device requirement failures, each with a fixed message, plus a settable error code.
 */
package com.brarilio.driverapp.launch.errors

enum class DeviceRequirementType(val message: String) {
    GOOGLE_SERVICES("Device is missing Google Services."),
    GOOGLE_SERVICES_NOT_RECOVERABLE("Device is missing Google Services. Not able to recover."),
    LOCATION_SERVICES("Location Services are not enabled."),
    LOCATION_PERMISSIONS("Location Permissions are not granted.");

    /**
     * The code is shared state on the enum constant. It starts at -1, and a value from
     * withErrorCode stays until it is set again.
     */
    var errorCode = -1
        private set

    fun withErrorCode(errorCode: Int): DeviceRequirementType {
        this.errorCode = errorCode
        return this
    }
}
