/*
 * Exception that takes its message from a parsed error object and keeps the originating HTTP
 * exception as its cause.
 */
package com.brarilio.driverapp.api.errors

import retrofit2.HttpException

class ApiErrorException(
    httpError: HttpException,
    error: ErrorEnvelope.ErrorInfo
) : RuntimeException(
    error.message, httpError
)
