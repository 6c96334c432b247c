/*
 * Gson model for a body holding an errors list, where each item has a code, a private title and a
 * detail giving remaining verification attempts and block duration, and every field is nullable.
 */
package com.brarilio.driverapp.api.errors

import com.google.gson.annotations.SerializedName

class ErrorsResponse {
    @SerializedName("errors")
    val errors: List<ErrorItem>? = null

    class ErrorItem {
        @SerializedName("code")
        val code: String? = null

        @SerializedName("detail")
        val detail: ErrorDetail? = null

        @SerializedName("title")
        private val title: String? = null
    }

    class ErrorDetail {
        @SerializedName("verification_attempts_remaining")
        val verificationAttemptsRemaining: Int? = null

        @SerializedName("block_duration")
        val blockDuration: Int? = null
    }
}
