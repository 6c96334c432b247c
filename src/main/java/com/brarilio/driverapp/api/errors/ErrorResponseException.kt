/*
 * Runtime exception that carries a decoded ErrorBody alongside the exception it wraps.
 */
package com.brarilio.driverapp.api.errors

class ErrorResponseException(causeException: Throwable, val error: ErrorBody) :
    RuntimeException(causeException)
