/*
 * Gson model for a body whose non_field_errors value is one string.
 */
package com.brarilio.driverapp.api.errors

import com.google.gson.annotations.SerializedName

class NonFieldErrorBody {
    @SerializedName("non_field_errors")
    val nonFieldErrors: String? = null
}
