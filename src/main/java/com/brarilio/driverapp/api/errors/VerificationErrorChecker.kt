/*
 * Parses an error body string into ErrorsResponse with Gson, through the New Relic instrumentation
 * wrapper, and reports whether any listed error code is one of three MFA verification codes.
 */
package com.brarilio.driverapp.api.errors

import com.brarilio.driverapp.core.models.enums.MfaVerificationError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object VerificationErrorChecker {
    fun hasVerificationError(errorsResponse: ErrorsResponse?): Boolean {
        // Returns true at the first matching code, while a null response, a null list or only
        // other codes give false.
        errorsResponse?.errors?.map { it.code }?.forEach { code ->
            when (code) {
                MfaVerificationError.VERIFICATION_REQUIRED.value,
                MfaVerificationError.TOO_MANY_ATTEMPTS.value,
                MfaVerificationError.INVALID_CODE.value -> return true

            }
        }
        return false
    }

    fun parseErrorsResponse(errorBody: String?): ErrorsResponse? {
        if (errorBody.isNullOrEmpty()) {
            return null
        }

        var errorsResponse: ErrorsResponse?

        errorsResponse = try {
            GsonInstrumentation.fromJson(Gson(), errorBody, ErrorsResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        return errorsResponse
    }
}
