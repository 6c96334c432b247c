package com.brarilio.driverapp.core.errors

/** A delivery could not be unassigned; fails the batch it belongs to. */
class DeliveryUnassignException(message: String?, cause: Throwable) : RuntimeException(message, cause)
