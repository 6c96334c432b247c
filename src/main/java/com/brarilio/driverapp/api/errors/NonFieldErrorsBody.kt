/*
 * Gson model for a body whose non_field_errors value is a string list.
 */
package com.brarilio.driverapp.api.errors

import com.google.gson.annotations.SerializedName

class NonFieldErrorsBody {
    @SerializedName("non_field_errors")
    val nonFieldErrors: List<String>? = null
}
