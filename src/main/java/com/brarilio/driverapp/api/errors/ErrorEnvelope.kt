/*
 * Gson model for a body shaped like {"error": {"type", "message", "param"}}, where only the
 * message is readable and becomes an ApiErrorException's message.
 */
package com.brarilio.driverapp.api.errors

import com.google.gson.annotations.SerializedName

class ErrorEnvelope {
    @SerializedName("error")
    val error: ErrorInfo? = null

    class ErrorInfo {
        @SerializedName("type")
        private val type: String? = null

        @SerializedName("message")
        val message: String? = null

        @SerializedName("param")
        private val param: String? = null
    }
}
