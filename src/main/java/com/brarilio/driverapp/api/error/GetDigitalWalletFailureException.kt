package com.brarilio.driverapp.api.error

/**
 * Get Digital wallet API occurred a failure
 */
class GetDigitalWalletFailureException(
    causeException: Throwable,
    val error: GetDigitalWalletError
) : RuntimeException(causeException)
