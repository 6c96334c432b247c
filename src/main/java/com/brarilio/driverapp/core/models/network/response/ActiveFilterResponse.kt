/*
 * Gson maps the filter_keys and filtered_devices JSON arrays into two string lists, and both lists
 * start out empty.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ActiveFilterResponse(
    @SerializedName("filter_keys") val filterKeys: List<String> = emptyList(),
    @SerializedName("filtered_devices") val filteredDevices: List<String> = emptyList()
)
