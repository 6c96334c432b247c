/*
 * Runtime exception with the given message and the HTTP exception as cause.
 */
package com.brarilio.driverapp.api.errors

import retrofit2.HttpException

class HttpMessageException(httpError: HttpException, message: String?) :
    RuntimeException(message, httpError)
