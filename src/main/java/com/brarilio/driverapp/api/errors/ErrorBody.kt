/*
 * Gson model of an error body with error_code and error_message fields, where only the code is
 * readable from outside.
 */
package com.brarilio.driverapp.api.errors

import com.google.gson.annotations.SerializedName

class ErrorBody {
    @SerializedName("error_code")
    val errorCode: String? = null

    @SerializedName("error_message")
    private val errorMessage: String? = null
}
