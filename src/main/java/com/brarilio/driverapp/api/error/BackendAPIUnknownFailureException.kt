package com.brarilio.driverapp.api.error

/**
 * Backend API occurred an unknown failure.
 */
class BackendAPIUnknownFailureException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message.takeUnless { it.isNullOrBlank() } ?: cause.toString(), cause)
