/*
 * Wraps the device's active filters, and the list defaults to null when it is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeviceFilterResponse (
        @SerializedName("active_filters")
        val activeFilters: List<ActiveFilterResponse>? = null
)
