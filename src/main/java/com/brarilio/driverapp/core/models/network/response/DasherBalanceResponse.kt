/*
 * Gson model for a single flag, which stays false when the field is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherBalanceResponse(
    @SerializedName("show_available_balance") var shouldShowAvailableBalance: Boolean = false
)
