/*
 * Unchecked exception carrying a required message and an optional cause.
 */
package com.brarilio.driverapp.delivery.errors

class CauseMessageException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
