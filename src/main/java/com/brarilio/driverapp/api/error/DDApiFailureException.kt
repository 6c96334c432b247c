/*
 * Makes a Retrofit HttpException the cause of a RuntimeException whose message may be null.
 */
package com.brarilio.driverapp.api.error

import retrofit2.HttpException

class DDApiFailureException(
    httpError: HttpException,
    message: String?
) : RuntimeException(message, httpError)
