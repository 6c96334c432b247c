/*
 * Turns throwables into user-facing error text, parsing the response of Retrofit HTTP errors
 * through ErrorMessageParser and otherwise falling back to the exception message or a default
 * string.
 */
package com.brarilio.driverapp.injection.session

import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.ErrorMessageParser
import com.brarilio.driverapp.util.ResourceProvider
import retrofit2.HttpException

class ErrorMessageProvider(
    private val resourceProvider: ResourceProvider
) {
    fun getErrorMessage(e: Throwable?): String {
        // The fallback is the generic error resource string.
        return getErrorMessageOrDefault(e, resourceProvider.getString(R.string.error_generic))
    }

    fun getErrorMessageOrDefault(e: Throwable?, defaultErrorString: String): String {
        return if (e is HttpException) {
            ErrorMessageParser.parseErrorOr(e.response(), defaultErrorString)
        } else {
            // A null throwable or one without a localized message yields the default.
            e?.localizedMessage ?: defaultErrorString
        }
    }

    fun getServerErrorDetail(e: Throwable?): String? {
        return (if (e is HttpException) {
            var errorParsed = ErrorMessageParser.parseError(e.response())
            // Despite the name, indexOf finds the first colon; e.g. "code: bad input" becomes "
            // bad input", keeping the leading space, while a colon at index 0 leaves the text
            // unchanged.
            val lastColonIndex = errorParsed.indexOf(':')
            if (lastColonIndex > 0) {
                errorParsed = errorParsed.substring(lastColonIndex + 1)
            }
            errorParsed
        } else {
            e?.message
        })
    }
}
