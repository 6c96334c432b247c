package com.brarilio.driverapp.launch.errors

/**
 * This is used when the device is missing something that we need
 * to run the application properly. See [DeviceRequirementType] for more.
 */
class DeviceRequirementException(val errorType: DeviceRequirementType) : IllegalStateException(errorType.message)
