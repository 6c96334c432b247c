/*
 * Unchecked exception with an optional message and cause, both defaulting to null.
 */
package com.brarilio.driverapp.delivery2

class StartingPointException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
