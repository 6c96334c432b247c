package com.brarilio.driverapp.api.error

import retrofit2.HttpException

/**
 * Stripe API occurred a failure
 */
class StripeApiFailureException(
    httpError: HttpException,
    error: StripeErrorResponse.StripeError
) : RuntimeException(error.message, httpError)
