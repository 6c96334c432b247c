/*
 * Request body that pairs one shift id with a pick result for each item.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.google.gson.annotations.SerializedName

data class FinishPickBody(
    @SerializedName("shift_id")
    val shiftId: String,
    @SerializedName("pick_results")
    val pickResults: List<PickItemResult>
)
