package com.brarilio.driverapp.ui.onDash.lookingForOrder.exceptions

/**
 * Unchecked exception that has neither a message nor a cause.
 */
class InvalidHotspotOpenMapException : RuntimeException()
