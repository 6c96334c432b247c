/*
 * Carries one flag from the should_bypass key, which parses as false when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class BypassStateResponse(
    @SerializedName("should_bypass")
    val shouldBypass: Boolean
)
