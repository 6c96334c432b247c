/*
 * Gson model for the server's answer on whether to cancel; null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class FinishPickResponse(
    @SerializedName("should_cancel")
    val shouldCancel: Boolean? = null
)
