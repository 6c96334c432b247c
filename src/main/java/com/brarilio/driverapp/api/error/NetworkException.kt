/*
 * IllegalStateException whose message falls back to cause.toString() when the given message is
 * null or blank, so with no arguments it reads "null".
 */
package com.brarilio.driverapp.api.error

class NetworkException(
    message: String? = null,
    cause: Throwable? = null
) : IllegalStateException(
    message.takeUnless { it.isNullOrBlank() } ?: cause.toString(),
    cause
)
