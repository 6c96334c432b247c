/*
 * Turns a Retrofit HttpException into a more specific exception by decoding its error body, using
 * the Retrofit instance's response body converters, into one of several shapes. Each public
 * extractor builds its own converter, reads the body, and returns null when nothing usable is
 * found, logging caught failures instead of throwing them. extractNonFieldError tries a
 * list-shaped non_field_errors body first and then a string-shaped one. The two non-field helpers
 * pass the error body through copy() before decoding, while the other extractors convert the body
 * directly.
 */
package com.brarilio.driverapp.api.errors

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.http.copy
import com.brarilio.driverapp.core.models.enums.MfaVerificationError
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException

/**
 * Utility class for extracting errors seen in network request responses
 */
object ErrorConverters {

    /**
     * Inspect the body of network exception looking for non_field_errors
     */
    @Suppress("SwallowedException")
    @JvmStatic
    fun extractNonFieldError(
        retrofit: Retrofit,
        httpError: retrofit2.HttpException
    ): Throwable? {
        // {"non_field_errors": ["Password cannot be blank"]}
        var nonFieldExceptionHttp: Throwable? = getNonFieldExceptionHttp(retrofit, httpError)
        // A null here means the list-shaped parse found no non-empty first message or threw, so
        // the string-shaped parse is tried next, for bodies such as {"non_field_errors": "Bad"}.
        if (nonFieldExceptionHttp == null) {
            nonFieldExceptionHttp = getNonFieldExceptionHttpslash(retrofit, httpError)
        }
        return nonFieldExceptionHttp
    }

    /**
     * Inspect the body of network exception looking for an error_code
     */
    @Suppress("TooGenericExceptionCaught")
    @JvmStatic
    fun extractErrorResponse(
        retrofit: Retrofit,
        httpError: retrofit2.HttpException
    ): Throwable? {
        // Stays null unless the body converts to a non-null ErrorBody; a body that converts yields
        // an exception even if error_code is absent.
        var errorResponseException: ErrorResponseException? = null
        try {
            val responseBodyConverter: Converter<ResponseBody, ErrorBody> =
                retrofit.responseBodyConverter(ErrorBody::class.java, arrayOfNulls(0))
            val errorResponse: ErrorBody? =
                httpError.response()?.errorBody()?.let { responseBodyConverter.convert(it) }
            if (errorResponse != null) {
                errorResponseException = ErrorResponseException(httpError, error = errorResponse)
            }
        } catch (e: IOException) {
            Logger.logError(e)
        }
        return errorResponseException
    }

    /**
     * Inspect the body of network exception looking for custom error code
     */
    @Suppress("TooGenericExceptionCaught")
    @JvmStatic
    fun extractErrorCode(
        retrofit: Retrofit,
        httpError: retrofit2.HttpException
    ): Throwable? {
        // Without a response there is no body to inspect, so no exception is built.
        if (httpError.response() == null) {
            return null
        }
        var errorCodeException: ErrorCodeException? = null
        try {

            val responseBodyConverter: Converter<ResponseBody, ErrorsResponse> =
                retrofit.responseBodyConverter(ErrorsResponse::class.java, arrayOfNulls(0))
            val errorResponse: ErrorsResponse? =
                httpError.response()?.errorBody()?.let { responseBodyConverter.convert(it) }
            // Only the first item's code is used, and a missing body, an empty errors list or a
            // missing code all pass null to fromValue.
            val errorCode: String? = errorResponse?.errors?.firstOrNull()?.code
            // An exception is created whenever conversion succeeds, whatever fromValue maps the
            // code to.
            errorCodeException = ErrorCodeException(httpError, MfaVerificationError.fromValue(errorCode))
        } catch (e: IOException) {
            Logger.logError(e)
        } catch (e: NullPointerException) {
            Logger.logError(e)
        }
        return errorCodeException
    }

    /**
     * Inspect the body of network exception looking for an error object
     */
    @Suppress("TooGenericExceptionCaught")
    @JvmStatic
    fun extractErrorInfo(retrofit: Retrofit, httpError: retrofit2.HttpException): Throwable? {
        var apiErrorException: ApiErrorException? = null
        try {
            val responseConverter = retrofit.responseBodyConverter<ErrorEnvelope>(
                ErrorEnvelope::class.java,
                arrayOfNulls(0)
            )
            val envelope = httpError.response()?.errorBody()?.let { responseConverter.convert(it) }
            // Only bodies with a non-null error object produce an exception, and that object's
            // message may still be null.
            envelope?.error?.let { errorInfo ->
                apiErrorException = ApiErrorException(httpError, errorInfo)
            }
        } catch (e: IOException) {
            Logger.logError(e)
        }
        return apiErrorException
    }

    /**
     * Decodes non_field_errors as a list of strings and wraps the first entry, if it is non-empty,
     * with the HTTP exception as cause; any exception during conversion is logged and gives null.
     */
    private fun getNonFieldExceptionHttp(
        retrofit: Retrofit,
        httpError: retrofit2.HttpException
    ): Throwable? {
        var httpMessageException: Throwable? = null
        try {
            val responseBodyConverter: Converter<ResponseBody, NonFieldErrorsBody> =
                retrofit.responseBodyConverter(NonFieldErrorsBody::class.java, arrayOfNulls(0))
            // These checks guard the !! dereferences below, and response() is read again at each
            // use.
            if (httpError.response() != null && httpError.response()!!.errorBody() != null) {
                val errorResponse: NonFieldErrorsBody? =
                    responseBodyConverter.convert(httpError.response()!!.errorBody()!!.copy())
                val message: String? = errorResponse?.nonFieldErrors?.firstOrNull()
                if (!message.isNullOrEmpty()) {
                    httpMessageException = HttpMessageException(httpError, message)
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return httpMessageException
    }

    /**
     * Works like getNonFieldExceptionHttp but for bodies where non_field_errors is a single
     * string, which becomes the message as it is.
     */
    private fun getNonFieldExceptionHttpslash(
        retrofit: Retrofit,
        httpError: retrofit2.HttpException
    ): Throwable? {
        var httpMessageException: Throwable? = null
        try {
            val responseBodyConverter: Converter<ResponseBody, NonFieldErrorBody> =
                retrofit.responseBodyConverter(NonFieldErrorBody::class.java, arrayOfNulls(0))
            if (httpError.response() != null && httpError.response()!!.errorBody() != null) {
                val errorResponse: NonFieldErrorBody? =
                    responseBodyConverter.convert(httpError.response()!!.errorBody()!!.copy())
                val message: String? = errorResponse?.nonFieldErrors
                if (!message.isNullOrEmpty()) {
                    httpMessageException = HttpMessageException(httpError, message)
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return httpMessageException
    }
}
